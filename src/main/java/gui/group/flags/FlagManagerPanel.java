/*
 * Shows a FlagManager's check boxes in a scrolling three-column grid, with buttons to tick or
 * untick them all. The buttons only change each box's selected state. Each box's own item listener
 * then updates the group's flags, so this panel never calls the group directly.
 */
package gui.group.flags;

import data.Data;
import data.Group;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FlagManagerPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 2253129005354978043L;
	private final JButton add;
	private final FlagManager flagMan;
	private final JButton remove;
	
	public FlagManagerPanel(Data data, Group group)
	{
		this(new FlagManager(data, group));
	}
	
	public FlagManagerPanel(FlagManager flagMan)
	{
		this.flagMan = flagMan;
		
		JPanel boxes = new JPanel();
		// Zero rows lets the grid grow downward three boxes per row, so seven flags take three
		// rows.
		boxes.setLayout(new GridLayout(0, 3));
		for(FlagCheckBox check: this.flagMan.getCheck())
			boxes.add(check);
		JScrollPane scroll = new JScrollPane(boxes);
		scroll.setPreferredSize(new Dimension(300, 400));
		
		JPanel buttons = new JPanel();
		buttons.setAlignmentX(Component.LEFT_ALIGNMENT);
		this.add = new JButton("Select all");
		this.remove = new JButton("Deselect all");
		this.add.addActionListener(this);
		this.remove.addActionListener(this);
		buttons.add(this.add);
		buttons.add(this.remove);
		
		// BoxLayout stacks the scroll pane above the button row.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scroll);
		add(buttons);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JButton pressed = (JButton)e.getSource();
		// setSelected fires an item event only when the state actually changes, so boxes already
		// in the target state cause no add or remove on the group.
		if(pressed == add)
			for(FlagCheckBox check: this.flagMan.getCheck())
				check.setSelected(true);
		else if(pressed == remove)
			for(FlagCheckBox check: this.flagMan.getCheck())
				check.setSelected(false);
	}
}
