/*
 * Copies the list's settled selection into the shared AuthManager, where the edit and remove
 * buttons read it.
 */
package gui.client.auth;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AuthListSelectionListener implements ListSelectionListener {
	
	private final AuthManager authMan;
	
	public AuthListSelectionListener(AuthManager authMan) {
		this.authMan = authMan;
	}

	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Adjusting events are skipped; -1 is stored when nothing is selected.
		if(!e.getValueIsAdjusting()) authMan.setSelectedIndex(((JList<?>)e.getSource()).getSelectedIndex());
	}
	
}
