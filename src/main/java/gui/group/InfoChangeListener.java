/*
 * Copies a text field's contents into a group's name when Enter is pressed. It then writes the
 * group's name back, so the field shows whatever setName actually stored.
 */
package gui.group;

import data.Group;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class InfoChangeListener implements ActionListener
{
	private final Group group;
	
	public InfoChangeListener(Group group)
	{
		this.group = group;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		this.group.setName(((JTextField)e.getSource()).getText());
		((JTextField)e.getSource()).setText(this.group.getName());
	}

}
