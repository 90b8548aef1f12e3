package gui.level.flags;

import data.Data;
import data.Level;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is used as a means of allowing the user to manage level flags
 *
 */
public class FlagManagerPanel extends JPanel implements ActionListener {

	// Serializable ID
	private static final long serialVersionUID = 2253129005354978043L;

	// A list of flags which can be selected
	private final FlagManager flagMan;

	// Buttons to add and remove all flags
	private final JButton add, remove;


	/**
	 * Constructor
	 * This builds the panel
	 * @param data - informational data
	 * @param level - the Level to manage
	 */
	public FlagManagerPanel(Data data, Level level) {
		// The flag manager is built from the data here, and its checkboxes edit this level
		// directly.
		this(new FlagManager(data, level));
	}


	/**
	 * Constructor
	 * This builds the panel
	 * @param flagMan - the FlagManager that is used for checkbox management
	 */
	public FlagManagerPanel(FlagManager flagMan) {
		super();
		
		this.flagMan = flagMan;

		// Set up JPanel to house checkboxes
		JPanel boxes = new JPanel();
		// The grid has three columns, and rows are added as the number of flags grows.
		boxes.setLayout(new GridLayout(0,3));
		for (FlagCheckBox box:this.flagMan.getCheck())
			boxes.add(box);

		// Create scroll pane with checkboxes
		JScrollPane scroll = new JScrollPane(boxes);
		// The size is fixed at 300 by 400 pixels, so long flag lists scroll.
		scroll.setPreferredSize(new Dimension(300,400));

		// Set up buttons for all true or all false
		JPanel buttons = new JPanel();
		// The button row is aligned left within the vertical box layout.
		buttons.setAlignmentX(LEFT_ALIGNMENT);
		this.add = new JButton("Select all");
		this.remove = new JButton("Deselect all");

		this.add.addActionListener(this);
		this.remove.addActionListener(this);

		buttons.add(this.add);
		buttons.add(this.remove);

		// Set up main panel
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(scroll);
		this.add(buttons);
	}

	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Get the button pressed and do something based off of it
		JButton pressed = (JButton) e.getSource();
		if (pressed == this.add) {
			// setSelected only fires an item event when the state changes. Each box that flips
			// updates the level through its own listener, and boxes already in the target state
			// are left alone.
			for (FlagCheckBox box:this.flagMan.getCheck())
				box.setSelected(true);
		} else if (pressed == this.remove) {
			for (FlagCheckBox box:this.flagMan.getCheck())
				box.setSelected(false);
		}	
	}
}
