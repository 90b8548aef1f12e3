/*
 * Replaces the selected entry of the manager's type with a value typed by the user, or shows an
 * error dialog when no entry is selected.
 */
package gui.client.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class EditAuthListener implements ActionListener {
	
	private final AuthManager authMan;
	
	public EditAuthListener(AuthManager authMan) {
		this.authMan = authMan;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(authMan.getSelectedIndex() >= 0) {
			String auth = JOptionPane.showInputDialog(new JDialog(), "Enter new " + authMan.getType() + ".", "Edit " + authMan.getType(), JOptionPane.QUESTION_MESSAGE);
			// The index is read again after the dialog closes; cancel (null) or an empty string
			// leaves the entry unchanged.
			if(auth != null && auth.length() > 0) editAuth(authMan.getSelectedIndex(), auth);
		} else JOptionPane.showMessageDialog(new JDialog(), "No " + authMan.getType() + " selected.", "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	private void editAuth(int index, String auth) {
		if(index >= 0) {
			// The old text is read from the list model at the index and passed with the new text
			// to the client's setter.
			if(authMan.getType().equals("Steam ID")) authMan.getClient().setSteams((String)authMan.getList().getElementAt(index), auth);
			if(authMan.getType().equals("Ip")) authMan.getClient().setIps((String)authMan.getList().getElementAt(index), auth);
			if(authMan.getType().equals("Nick")) authMan.getClient().setNicks((String)authMan.getList().getElementAt(index), auth);
			authMan.refreshList();
		}
	}
	
}
