/*
 * Shows the client names from Data in a single-selection list beside Add, Edit and Remove buttons,
 * and handles all three presses itself. Add prompts for a name, stores a new Client and opens a
 * ClientFrame for it. Edit opens a ClientFrame for the selected name, and Remove deletes the
 * selected client. After any press the list is rebuilt from Data. makeList is public, and this
 * panel is passed to each ClientFrame it opens.
 */
package gui.client;

import data.Client;
import data.Data;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ClientManagerPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 6606340157919971983L;
	private final JButton add, edit, remove;
	private final Data data;
	private final JList list;

	public ClientManagerPanel(Data data) {
		this.data = data;
		// The list starts from the names in Data at construction time. Later changes show only
		// when makeList runs.
		list = new JList<String>(data.getClientNames());
		add = new JButton("Add Client");
		edit = new JButton("Edit Client");
		remove = new JButton("Remove Client");

		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);

		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(100, 150));

		add.addActionListener(this);
		edit.addActionListener(this);
		remove.addActionListener(this);

		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(0, 1, 0, 5));
		buttons.add(add);
		buttons.add(edit);
		buttons.add(remove);

		add(scroll);
		add(buttons);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because only the three buttons register this panel as their listener.
		JButton pressed = (JButton) e.getSource();
		if (pressed == add) {
			String name = JOptionPane.showInputDialog(new JDialog(), "Please enter a Name for the new Client.",
					"Add Client", JOptionPane.QUESTION_MESSAGE);
			// A null result means the dialog was cancelled, and an empty name is ignored, so
			// neither adds a client.
			if (name != null && name.length() > 0) {
				data.addClient(new Client(name));
				// The new client is looked up again by name through getClients rather than by
				// reusing the object just added.
				new ClientFrame(data, data.getClients(name), this);
			}
		} else if (pressed == edit) {
			// getSelectedValue is null when nothing is selected, which leads to the error message
			// instead of a lookup.
			String name = (String) list.getSelectedValue();
			if (name != null)
				new ClientFrame(data, data.getClients(name), this);
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Client selected.", "Error", JOptionPane.ERROR_MESSAGE);
		} else if (pressed == remove) {
			String name = (String) list.getSelectedValue();
			if (name != null)
				data.removeClient(data.getClients(name));
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Client selected.", "Error", JOptionPane.ERROR_MESSAGE);
		}

		// Runs after every press, including cancelled adds and empty selections. The list
		// therefore mirrors Data afterwards, and any selection is dropped because a new model
		// replaces the old one.
		makeList();
	}

	/**
	 * Builds a fresh model from the current names rather than editing the existing one.
	 */
	public void makeList() {
		DefaultListModel model = new DefaultListModel();

		for (String name : data.getClientNames())
			model.addElement(name);

		list.setModel(model);
	}

}
