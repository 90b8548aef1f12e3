/*
 * Builds one FlagCheckBox for each flag that Data lists for the group's type, in Data's order. It
 * hands the same array out for panels to lay out.
 */
package gui.group.flags;

import data.Data;
import data.Flag;
import data.Group;

public class FlagManager
{
	private final FlagCheckBox[] check;
	private final Group group;
	
	public FlagManager(Data data, Group group)
	{
		this.group = group;
		Flag[] flags = data.getFlags(this.group.getType());
		check = new FlagCheckBox[flags.length];
		for(int i = 0; i < check.length; i++)
			check[i] = new FlagCheckBox(this.group, flags[i]);
	}

	public FlagCheckBox[] getCheck()
	{
		return check;
	}

	public Group getGroup()
	{
		return group;
	}
	
}
