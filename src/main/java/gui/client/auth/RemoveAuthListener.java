/*
 * Removes the selected entry of the manager's type from the client, or shows an error when nothing
 * is selected.
 */
package gui.client.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class RemoveAuthListener implements ActionListener {
	
	private final AuthManager authMan;
	
	public RemoveAuthListener(AuthManager authMan) {
		this.authMan = authMan;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// getSelectedItem reads the model at the stored index, so the -1 check must come first.
		if(authMan.getSelectedIndex() >= 0) removeAuth(authMan.getSelectedItem());
		else JOptionPane.showMessageDialog(new JDialog(), "No " + authMan.getType() + " selected.", "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	private void removeAuth(String auth) {
		// A false result from the client's remove call is reported in an error dialog; the list is
		// refreshed in every case.
		if(authMan.getType().equals("Steam ID")) if(!authMan.getClient().removeSteam(auth)) JOptionPane.showMessageDialog(new JDialog(), "Steam ID could not be removed!", "Error", JOptionPane.ERROR_MESSAGE);
		if(authMan.getType().equals("Ip")) if(!authMan.getClient().removeIp(auth)) JOptionPane.showMessageDialog(new JDialog(), "Ip could not be removed!", "Error", JOptionPane.ERROR_MESSAGE);
		if(authMan.getType().equals("Nick")) if(!authMan.getClient().removeNick(auth)) JOptionPane.showMessageDialog(new JDialog(), "Nick could not be removed!", "Error", JOptionPane.ERROR_MESSAGE);
		authMan.refreshList();
	}
	
}
