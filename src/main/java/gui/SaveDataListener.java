/*
 * Handles a save action by asking the database to write its data and showing a success or error
 * dialog based on the boolean result; no lists or panels are refreshed afterwards.
 */
package gui;

import data.Database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class SaveDataListener implements ActionListener {

	private final Database database;

	public SaveDataListener(Database database) {
		this.database = database;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (database.writeData())
			JOptionPane.showMessageDialog(new JDialog(), "Successfully saved your data.", "Saved data",
					JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog(new JDialog(), "An Error happened while saving your data!", "Error",
					JOptionPane.ERROR_MESSAGE);
	}

}
