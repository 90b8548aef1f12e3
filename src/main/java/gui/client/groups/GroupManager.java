/*
 * Shows one check box per group of the given type and keeps the client's groups in step with them;
 * each box's text is the group name the listener looks groups up by.
 */
package gui.client.groups;

import data.Client;
import data.Data;
import data.Group;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class GroupManager implements ItemListener {
	
	private final Client client;
	private final Data data;
	private final JPanel list;
	private final String type;
	
	public GroupManager(Data data, Client client, String type) {
		this.data = data;
		this.client = client;
		this.type = type;
		
		this.list = new JPanel(new GridLayout(0, 1, 5, 5));
		JCheckBox[] check = new JCheckBox[this.data.getGroups(this.type).length];
		for(int i = 0; i < check.length; i++) {
			Group group = this.data.getGroups(this.type)[i];
			check[i] = new JCheckBox(group.getName());
			check[i].addItemListener(this);
			// A non-null result means the client already has this group; the listener is already
			// attached, so ticking here also fires itemStateChanged and calls client.addGroup.
			if(this.client.getGroups(group.getName(), this.type) != null) check[i].setSelected(true);
			this.list.add(check[i]);
		}
	}
	
	public JPanel getList() {
		return list;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED) client.addGroup(data.getGroups(((JCheckBox)e.getSource()).getText(), type));
		else if(e.getStateChange() == ItemEvent.DESELECTED) client.removeGroup(client.getGroups(((JCheckBox)e.getSource()).getText(), type));
	}
	
}
