/*
 * Handles the Write File button. It asks for a save location in a chooser preset to "clients",
 * forces a .txt extension on the chosen name, and passes the file to Data.writeFile. A cancelled
 * dialog does nothing.
 */
package gui;

import data.Data;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class WriteFileListener implements ActionListener {

	private final Data data;

	public WriteFileListener(Data data) {
		this.data = data;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("clients"));

		FileNameExtensionFilter txtFilter = new FileNameExtensionFilter("Text files", "txt");
		chooser.addChoosableFileFilter(txtFilter);

		// A null parent shows the dialog without an owner window. Only ERROR_OPTION produces a
		// message, and it comes from the chooser, not from writeFile.
		int val = chooser.showSaveDialog(null);
		if (val == JFileChooser.APPROVE_OPTION) {
			File file = validateFileName(chooser.getSelectedFile(), txtFilter);
			data.writeFile(file);
		} else if (val == JFileChooser.ERROR_OPTION)
			JOptionPane.showMessageDialog(new JDialog(), "An Error happened while writing the file!", "Error",
					JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Returns file unchanged when the filter accepts it, meaning a .txt name or a directory.
	 * Otherwise it drops the last extension and appends the filter's first one. For example,
	 * "clients" becomes "clients.txt" and "report.csv" becomes "report.txt". ".hidden" becomes
	 * ".hidden.txt" because a dot at index 0 is not stripped.
	 */
	private File validateFileName(File file, FileNameExtensionFilter filter) {
		if (filter.accept(file))
			return file;

		String filename = file.getName();
		int index = filename.lastIndexOf(".");
		if (index > 0)
			filename = filename.substring(0, index);
		filename += "." + filter.getExtensions()[0];
		file = new File(file.getParent(), filename);

		return file;
	}

}
