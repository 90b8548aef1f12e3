package gui.level;

import data.Level;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * This class is invoked when the Name field in the <code>LevelFrame</code> is filled out. It
 * sets the Name of the <code>Level</code> from the field and shows the
 * result in the field.
 *
 */
public class InfoChangeListener implements ActionListener {

	// Level instance
	private final Level level;
	
	
	/**
	 * Constructor
	 * @param level - the Level that this listener is editing
	 */
	public InfoChangeListener(Level level) {
		this.level = level;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// The typed text is stored first and then read back, so the field shows the name the level
		// actually holds rather than the raw input.
		level.setLevel(((JTextField) e.getSource()).getText());
		((JTextField) e.getSource()).setText(level.getLevel()); // Make this show up in the JTextField
	}

}
