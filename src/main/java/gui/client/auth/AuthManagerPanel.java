/*
 * Builds the editor for one entry type: a scrolled list showing the AuthManager's model beside a
 * column of Add, Edit and Remove buttons. The list and all three buttons share one AuthManager, so
 * the index set by the selection listener is the one the Edit and Remove listeners act on.
 */
package gui.client.auth;

import data.Client;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AuthManagerPanel extends JPanel {
	
	private static final long serialVersionUID = -7245468867322785688L;
	
	private final AuthManager authMan;
	
	public AuthManagerPanel(Client client, String type) {
		this(new AuthManager(client, type));
	}
	
	public AuthManagerPanel(AuthManager authMan) {
		this.authMan = authMan;
		
		JList list = new JList(this.authMan.getList());
		// Single selection keeps the stored index pointing at exactly one entry.
		list.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new AuthListSelectionListener(this.authMan));
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(150, 100));
		add(scroll);
		
		JPanel buttons = new JPanel();
		// Zero rows with one column stacks the buttons vertically with 5-pixel gaps.
		buttons.setLayout(new GridLayout(0, 1, 5, 5));
		JButton add = new JButton("Add " + this.authMan.getType());
		JButton edit = new JButton("Edit " + this.authMan.getType());
		JButton remove = new JButton("Remove " + this.authMan.getType());
		add.addActionListener(new AddAuthListener(this.authMan));
		edit.addActionListener(new EditAuthListener(this.authMan));
		remove.addActionListener(new RemoveAuthListener(this.authMan));
		buttons.add(add);
		buttons.add(edit);
		buttons.add(remove);
		add(buttons);
	}
	
}
