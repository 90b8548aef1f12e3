/*
 * Lists the names of the groups of one type held in Data and lets the user add, edit or remove
 * them. Add asks for a name, stores a new Group and opens a GroupFrame on it. Edit opens a
 * GroupFrame for the selected name, and Remove deletes the selected group. Each press ends by
 * rebuilding the list from Data, and GroupFrame calls makeList again on close so renames appear.
 */
package gui.group;

import data.Data;
import data.Group;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class GroupManagerPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = -3550163469701973749L;
	private final JButton add;
	private final Data data;
	private final JButton edit;
	private final JList list;
	private final JButton remove;
	private final String type;
	
	public GroupManagerPanel(Data data, String type)
	{
		this.data = data;
		this.type = type;
		list = new JList(this.data.getGroupNames(this.type));
		add = new JButton("Add Group");
		edit = new JButton("Edit Group");
		remove = new JButton("Remove Group");
		
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(100, 150));
		add.addActionListener(this);
		edit.addActionListener(this);
		remove.addActionListener(this);
		
		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(0, 1, 0, 5));
		buttons.add(add);
		buttons.add(edit);
		buttons.add(remove);
		
		add(scroll);
		add(buttons);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The cast holds because only the three buttons register this panel as their listener.
		JButton pressed = (JButton)e.getSource();
		if(pressed == add)
		{
			String name = JOptionPane.showInputDialog(new JDialog(), "Please enter a Name for the new Group.", "Add Group", JOptionPane.QUESTION_MESSAGE);
			// Cancel returns null and an empty entry is rejected, so neither creates a group.
			// Duplicate names are not checked here.
			if(name != null && name.length() > 0)
			{
				this.data.addGroup(new Group(name, this.type));
				new GroupFrame(this.data, this.data.getGroups(name, this.type), this);
			}
		}
		else if(pressed == edit)
		{
			String name = (String)list.getSelectedValue();
			if(name != null)
				new GroupFrame(this.data, this.data.getGroups(name, this.type), this);
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Group selected.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		else if(pressed == remove)
		{
			String name = (String)list.getSelectedValue();
			if(name != null)
				this.data.removeGroup(this.data.getGroups(name, this.type));
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Group selected.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Runs after every press, including cancelled or rejected ones, so the list matches Data
		// afterwards.
		makeList();
	}
	
	public void makeList()
	{
		// A fresh model replaces the old one, and JList.setModel also clears the current
		// selection.
		DefaultListModel model = new DefaultListModel();
		for(String name: this.data.getGroupNames(this.type))
			model.addElement(name);
		list.setModel(model);
	}
}
