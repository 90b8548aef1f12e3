package gui.level.flags;

import data.Data;
import data.Flag;
import data.Level;

/**
 * This is class is used to manage the JCheckBoxes for flags
 *
 */
public class FlagManager {

	// Checks for all of the different flags available for levels
	private final FlagCheckBox[] check;

	// The level which this is managing
	private final Level level;

	
	/**
	 * Constructor
	 * This builds the JCheckBoxes that are used together to set flags for levels
	 * @param data - informational data object
	 * @param level - the Level to manage
	 */
	public FlagManager(Data data, Level level) {
		this.level = level;
		// One checkbox is made per flag for the level's type, in the same order. No flags gives an
		// empty array.
		Flag[] flags = data.getFlags(this.level.getType());
		this.check = new FlagCheckBox[flags.length];
		for (int i = 0; i < this.check.length; i ++)
			this.check[i] = new FlagCheckBox(this.level, flags[i]); // Set up checkboxes
	}


	/**
	 * Getter method
	 * @return the check
	 */
	public FlagCheckBox[] getCheck() {
		// This is the internal array itself, shared with callers such as the panel.
		return this.check;
	}


	/**
	 * Getter method
	 * @return the level
	 */
	public Level getLevel() {
		return this.level;
	}

}
