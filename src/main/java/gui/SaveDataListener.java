package gui;

import data.Database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class SaveDataListener implements ActionListener {

	private final Database data;

	public SaveDataListener(Database data) {
		this.data = data;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (data.writeData())
			JOptionPane.showMessageDialog(new JDialog(), "Successfully saved your data.", "Saved data",
					JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog(new JDialog(), "An Error happened while saving your data!", "Error",
					JOptionPane.ERROR_MESSAGE);
	}

}
