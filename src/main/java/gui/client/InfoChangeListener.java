/*
 * Copies the text of the field that fired the event into one Client property chosen by type:
 * "Name", "Email", "Password" or "Notes". Any other type changes nothing. After each set, the
 * field is rewritten with the getter's result, so it shows what the Client actually stored.
 */
package gui.client;

import data.Client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class InfoChangeListener implements ActionListener {

	private final Client client;
	private final String type;

	public InfoChangeListener(Client client, String type) {
		this.client = client;
		this.type = type;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (type.equals("Name")) {
			client.setName(((JTextField) e.getSource()).getText());
			((JTextField) e.getSource()).setText(client.getName());
		}

		if (type.equals("Email")) {
			client.setEmail(((JTextField) e.getSource()).getText());
			((JTextField) e.getSource()).setText(client.getEmail());
		}

		if (type.equals("Password")) {
			// getPassword returns a char array, which is converted to a String. The cast below
			// works because JPasswordField is a JTextField.
			client.setPassword(String.valueOf(((JPasswordField) e.getSource()).getPassword()));
			((JTextField) e.getSource()).setText(client.getPassword());
		}

		if (type.equals("Notes")) {
			client.setNotes(((JTextField) e.getSource()).getText());
			((JTextField) e.getSource()).setText(client.getNotes());
		}
	}

}
