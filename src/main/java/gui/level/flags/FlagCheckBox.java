package gui.level.flags;

import data.Flag;
import data.Level;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * This class merges a JCheckBox into one to represent a Flag for a JFrame
 *
 */
public class FlagCheckBox extends JCheckBox implements ItemListener {

	// This ensures unique serializing
	private static final long serialVersionUID = -535256213094462238L;

	// The Flag which this represents
	private final Flag flag;
	
	// The Level to change the setting for
	private final Level level;


	/**
	 * Constructor
	 * This creates a JCheckBox that will be used as a toggle flag
	 * @param level - the Level the flag is for
	 * @param flag - the Flag to represent
	 */
	public FlagCheckBox(Level level, Flag flag) {
		// Set up
		super();
		this.level = level;
		this.flag = flag;

		// Set text, defaults to unselected
		this.setText(flag.getDescription() + " (" + flag.getFlag() + ")");
		// The box is selected before the listener is attached. Setting its starting state
		// therefore never calls addFlag.
		if (this.level.hasFlag(this.flag))
			this.setSelected(true);

		this.addItemListener(this);
	}


	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Any change other than SELECTED removes the flag from the level.
		if (e.getStateChange() == ItemEvent.SELECTED)
			this.level.addFlag(this.flag);
		else
			this.level.removeFlag(this.flag);
	}

}
