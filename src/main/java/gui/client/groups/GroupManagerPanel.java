/*
 * Wraps the GroupManager's check-box column in a scroll pane with a preferred size of 200 by 100
 * pixels, the panel's only child.
 */
package gui.client.groups;

import data.Client;
import data.Data;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GroupManagerPanel extends JPanel {
	
	private static final long serialVersionUID = -3007502129143556230L;
	
	private final GroupManager groupMan;
	
	public GroupManagerPanel(Data data, Client client, String type) {
		this(new GroupManager(data, client, type));
	}
	
	public GroupManagerPanel(GroupManager groupMan) {
		this.groupMan = groupMan;
		
		JScrollPane scroll = new JScrollPane(this.groupMan.getList());
		scroll.setPreferredSize(new Dimension(200, 100));
		add(scroll);
	}
	
}
