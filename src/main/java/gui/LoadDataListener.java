/*
 * Handles a load action by asking the database to read its stored data and reporting the outcome
 * in a message dialog, then rebuilds the frame's client, group and level lists.
 */
package gui;

import data.Database;

import gui.group.GroupManagerPanel;
import gui.level.LevelManagerPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class LoadDataListener implements ActionListener {

	private final Database database;
	private final MainFrame frame;

	public LoadDataListener(Database database, MainFrame frame) {
		this.database = database;
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (database.readData())
			JOptionPane.showMessageDialog(new JDialog(), "Successfully loaded your data.", "Loaded data",
					JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog(new JDialog(), "An Error happened while loading your data!", "Error",
					JOptionPane.ERROR_MESSAGE);

		// The lists are rebuilt even when reading failed, so they show whatever the database holds
		// after the attempt.
		frame.getClients().makeList();
		for (GroupManagerPanel group : frame.getGroups())
			group.makeList();
		for (LevelManagerPanel level : frame.getLevels())
			level.makeList();
	}

}
