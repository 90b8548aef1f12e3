/*
 * Keeps a client's levels of one type in step with a Swing check box and combo box. Ticking the
 * check box adds the levels for the chosen name and enables the box, while clearing it removes
 * every client level of that type and disables the box. Picking a name in the box replaces the
 * client's levels of that type with those the data gives for the name.
 */
package gui.client.levels;

import data.Client;
import data.Data;
import data.Level;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public class LevelManager implements ActionListener, ItemListener
{
	private final JComboBox box;
	private final JCheckBox check;
	private final Client client;
	private final Data data;
	private final String type;
	
	public LevelManager(Data data, Client client, String type)
	{
		this.data = data;
		this.client = client;
		this.type = type;
		
		box = new JComboBox(this.data.getLevelNames(this.type));
		check = new JCheckBox("Use " + this.type + " Level");
		// The box is ticked before the item listener is attached, so setup never runs
		// itemStateChanged.
		if(this.client.getLevels(this.type).length > 0)
			check.setSelected(true);
		check.addItemListener(this);
		box.addActionListener(this);
		if(this.client.getLevels(this.type).length > 0)
			box.setSelectedItem(this.client.getLevelNames(this.type)[0]);
		else
			box.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		String level = (String)((JComboBox)e.getSource()).getSelectedItem();
		
		// All levels of this type are removed first, so a new pick replaces the old levels instead
		// of adding to them.
		if(client.getLevels(type).length > 0)
			for(Level lvl: client.getLevels(type))
				client.removeLevel(lvl);
		client.addLevel(data.getLevels(level, type));
	}

	public JComboBox getBox()
	{
		return box;
	}

	public JCheckBox getCheck()
	{
		return check;
	}

	public Client getClient()
	{
		return client;
	}

	public Data getData()
	{
		return data;
	}

	public String getType()
	{
		return type;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			client.addLevel(data.getLevels((String)box.getSelectedItem(), this.type));
			box.setEnabled(true);
		}
		else
		{
			for(Level level: client.getLevels(type))
				client.removeLevel(level);
			box.setEnabled(false);
		}
	}

}
