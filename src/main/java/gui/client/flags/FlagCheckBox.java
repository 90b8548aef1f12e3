/*
 * Ties a check box to one client flag: ticking it adds the flag to the client and unticking
 * removes it.
 */
package gui.client.flags;

import data.Client;
import data.Flag;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class FlagCheckBox extends JCheckBox implements ItemListener {
	
	private static final long serialVersionUID = -535256213094462238L;
	
	private final Client client;
	private final Flag flag;
	
	public FlagCheckBox(Client client, Flag flag) {
		this.client = client;
		this.flag = flag;
		setText(this.flag.getDescription() + " (" + this.flag.getFlag() + ")");
		if(this.client.hasFlag(this.flag)) setSelected(true);
		// The listener is attached after the initial setSelected, so setting the starting state
		// does not call addFlag.
		this.addItemListener(this);
	}
	
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED) client.addFlag(flag);
		else client.removeFlag(flag);
	}
	
}
