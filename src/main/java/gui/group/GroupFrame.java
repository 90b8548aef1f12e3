/*
 * Opens a window for editing one group, with a name field and a flag panel built from the shared
 * Data. A name edit reaches the group in two ways: through InfoChangeListener when Enter is
 * pressed, and again when the window closes. On close, the owning GroupManagerPanel also rebuilds
 * its list so a renamed group shows up. A null group gives a frame with only an error label, and
 * nothing is saved.
 */
package gui.group;

import data.Data;
import data.Group;

import gui.MainFrame;
import gui.group.flags.FlagManagerPanel;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GroupFrame extends JFrame implements WindowListener
{
	private static final long serialVersionUID = -7188958187406321084L;
	private Group group;
	private GroupManagerPanel manager;
	private JTextField name;
	
	public GroupFrame(Data data, Group group, GroupManagerPanel manager)
	{
		// The call to super must come first, so the null check is inlined here. For name "Mods"
		// and type "Admin" the title reads "Mods (Admin Group)".
		super(group == null ? "Error" : group.getName() + " (" + group.getType() + " Group)");
		this.group = group;
		this.manager = manager;
		
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		addWindowListener(this);
		GridBagLayout gbl = new GridBagLayout();
		getContentPane().setLayout(gbl);
		
		
		if(group == null)
			add(new JLabel("Could not load group data."));
		else
		{
			JPanel genInfo = new JPanel(new GridLayout(0, 2, 0, 5));
			genInfo.setBorder(BorderFactory.createTitledBorder("General Information"));
			this.name = new JTextField(group.getName());
			this.name.addActionListener(new InfoChangeListener(group));
			genInfo.add(new JLabel("Name"));
			genInfo.add(name);
			MainFrame.addComponent(getContentPane(), gbl, genInfo, 0, 0, 1, 1, 1, 0);
			
			JPanel flagInfo = new JPanel();
			flagInfo.setBorder(BorderFactory.createTitledBorder("Flag Management"));
			// The string is passed as a component name, which the panel's default FlowLayout
			// ignores.
			flagInfo.add("Admin", new FlagManagerPanel(data, group));
			MainFrame.addComponent(getContentPane(), gbl, flagInfo, 0, 2, 3, 1, 0, 0);
		}
		
		pack();
		setVisible(true);
	}
	
	public GroupFrame(Data data, String name, String type, GroupManagerPanel manager)
	{
		this(data, data.getGroups(name, type), manager);
	}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowClosed(WindowEvent e)
	{
		// Both closing events save the field text and rebuild the list. With DISPOSE_ON_CLOSE both
		// usually fire, so the same save simply happens twice.
		if(this.group == null) return;
		this.group.setName(this.name.getText());
		this.manager.makeList();
	}

	@Override
	public void windowClosing(WindowEvent e)
	{
		if(this.group == null) return;
		this.group.setName(this.name.getText());
		this.manager.makeList();
	}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowOpened(WindowEvent e) {}
}
