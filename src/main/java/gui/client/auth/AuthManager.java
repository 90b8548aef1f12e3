/*
 * Keeps a Swing list model that mirrors one kind of client entry (Steam IDs, Ips or Nicks, chosen
 * by the type string), plus the selected index shared by the panel's listeners. Listeners change
 * the client, then call refreshList to rebuild the model from it.
 */
package gui.client.auth;

import data.Client;

import javax.swing.DefaultListModel;

public class AuthManager {
	
	private final Client client;
	private final String type;
	private final DefaultListModel list;
	
	private int selectedIndex;
	
	public AuthManager(Client client, String type) {
		this.client = client;
		this.type = type;
		this.list = new DefaultListModel();
		
		// -1 means no selection; the edit and remove listeners check for it before acting.
		selectedIndex = -1;
		
		for(String auth : getAuths()) list.addElement(auth);
	}
	
	private String[] getAuths() {
		if(type.equals("Steam ID")) return client.getSteams();
		if(type.equals("Ip")) return client.getIps();
		if(type.equals("Nick")) return client.getNicks();
		return null;
	}
	
	public Client getClient() {
		return client;
	}
	
	public DefaultListModel getList() {
		return list;
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public String getSelectedItem() {
		return (String)list.getElementAt(selectedIndex);
	}
	
	public String getType() {
		return type;
	}
	
	public void refreshList() {
		list.removeAllElements();
		for(String auth : getAuths()) list.addElement(auth);
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
}
