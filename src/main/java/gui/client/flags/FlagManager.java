/*
 * Creates one FlagCheckBox for each flag that data returns for the given type, all bound to the
 * same client, and hands the array to the panel.
 */
package gui.client.flags;

import data.Client;
import data.Data;
import data.Flag;

public class FlagManager {
	
	private final Client client;
	private final FlagCheckBox[] check;
	private final String type;
	
	public FlagManager(Data data, Client client, String type) {
		this.client = client;
		this.type = type;
		
		Flag[] flags = data.getFlags(this.type);
		this.check = new FlagCheckBox[flags.length];
		for(int i = 0; i < this.check.length; i++) this.check[i] = new FlagCheckBox(this.client, flags[i]);
	}
	
	public FlagCheckBox[] getCheck() {
		return check;
	}
	
	public Client getClient() {
		return client;
	}
	
	public String getType() {
		return type;
	}
	
}
