/*
 * Prompts for a new entry of the manager's type and stores it on the client, then rebuilds the
 * shown list from the client.
 */
package gui.client.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class AddAuthListener implements ActionListener {
	
	private final AuthManager authMan;
	
	public AddAuthListener(AuthManager authMan) {
		this.authMan = authMan;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String auth = JOptionPane.showInputDialog(new JDialog(), "Enter " + authMan.getType() + ".", "Add " + authMan.getType(), JOptionPane.QUESTION_MESSAGE);
		// Cancel gives null and an empty field gives length 0; both skip the add.
		if(auth != null && auth.length() > 0) addAuth(auth);
	}
	
	private void addAuth(String auth) {
		// The type string picks which client list receives the entry, and the match is exact.
		if(authMan.getType().equals("Steam ID")) authMan.getClient().addSteam(auth);
		if(authMan.getType().equals("Ip")) authMan.getClient().addIp(auth);
		if(authMan.getType().equals("Nick")) authMan.getClient().addNick(auth);
		authMan.refreshList();
	}
	
}
