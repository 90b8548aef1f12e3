/*
 * A check box bound to one flag of one group. It starts ticked if the group already has the flag,
 * and each later tick or untick adds or removes that flag on the group.
 */
package gui.group.flags;

import data.Flag;
import data.Group;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class FlagCheckBox extends JCheckBox implements ItemListener
{
	private static final long serialVersionUID = -535256213094462238L;
	private final Flag flag;
	private final Group group;
	
	public FlagCheckBox(Group group, Flag flag)
	{
		this.group = group;
		this.flag = flag;
		
		setText(this.flag.getDescription() + " (" + this.flag.getFlag() + ")");
		if(this.group.hasFlag(this.flag))
			setSelected(true);
		// The listener is attached after the initial setSelected, so loading the current state
		// does not call addFlag.
		addItemListener(this);
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
			this.group.addFlag(this.flag);
		else
			this.group.removeFlag(this.flag);
	}
}
