package gui.level;

import data.Data;
import data.Level;

import gui.MainFrame;
import gui.level.flags.FlagManagerPanel;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class creates a frame to manage a level. It will display checkboxes for
 * all of the possible flag settings for a level and a JTextField which contains
 * the Name of the level.
 *
 */
public class LevelFrame extends JFrame implements WindowListener {

	// This ensures unique serializing
	private static final long serialVersionUID = -7188958187406321084L;
	
	
	// The level this is managing
	private Level level = null;

	// LevelManagerPanel instance
	private LevelManagerPanel manager = null;

	// The text field
	private JTextField name;

	
	/**
	 * Constructor
	 * This sets up the frame and its components
	 * @param data - informational data object
	 * @param level - the level to manage
	 * @param manager - the parent LevelManagerPanel
	 */
	public LevelFrame(Data data, Level level, LevelManagerPanel manager) {
		// Set Title and close operation
		super (level == null ? "Error" : level.getLevel() + " (" + level.getType() + " Level)");

		this.level = level;
		this.manager = manager;
		// DISPOSE_ON_CLOSE is needed for windowClosed to fire. Under the default hide behaviour,
		// only windowClosing would run.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.addWindowListener(this);

		// Set up layout data
		GridBagLayout gbl = new GridBagLayout();
		this.getContentPane().setLayout(gbl);
		
		
		// With no level, the name field is never created and stays null. The window handlers must
		// return early for that reason.
		if (level == null) { // The levels selected do not exist
			this.add(new JLabel("Could not load level data."));
		
		} else { // Create and add all subcomponents
			
			// General Information
			JPanel genInfo = new JPanel(new GridLayout(0, 2, 0, 5));
			genInfo.setBorder(BorderFactory.createTitledBorder("General Information"));

			// TextField
			name = new JTextField(level.getLevel());
			name.addActionListener(new InfoChangeListener(level));
			
			// Add components
			genInfo.add(new JLabel("Name"));
			genInfo.add(name);
			
			// Add information panel to frame
			MainFrame.addComponent(this.getContentPane(), gbl, genInfo, 0, 0, 1, 1, 1, 0.0);
		
			// Make a checkbox for enable a flag for the level
			JPanel flagInfo = new JPanel();
			flagInfo.setBorder(BorderFactory.createTitledBorder("Flag Management"));
			flagInfo.add("Admin", new FlagManagerPanel(data, level));

			// Add to main frame
			MainFrame.addComponent(this.getContentPane(), gbl, flagInfo, 0, 2, 3, 1, 0.0, 0.0);
		}

		// Pack and show
		this.pack();
		// The constructor shows the frame itself, so callers only need to construct it.
		this.setVisible(true);
	}


	/**
	 * Constructor
	 * @param data - informational data object
	 * @param level - the level to manage
	 * @param type - the type of the level
	 * @param manager - the parent LevelManagerPanel
	 */
	public LevelFrame(Data data, String level, String type, LevelManagerPanel manager) {
		// The level is looked up by name and type. A null result opens the error frame instead of
		// failing here.
		this(data, data.getLevels(level,type), manager);
	}

	
	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowActivated(WindowEvent e) { }


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosed(WindowEvent e) {
		// When the frame is closed from its title bar, windowClosing and then windowClosed both
		// run. The name is then saved twice and the list rebuilt twice with the same result.
		if (this.level == null) return;
		// The field text is copied even if Enter was never pressed, so unconfirmed edits are kept
		// on close.
		this.level.setLevel(name.getText());
		this.manager.makeList();
	}


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		if (this.level == null) return;
		this.level.setLevel(name.getText());
		// The frame is not modal, so the manager's list is only refreshed here, after editing
		// finishes.
		this.manager.makeList();
	}


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowDeactivated(WindowEvent e) { }


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowDeiconified(WindowEvent e) { }


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowIconified(WindowEvent e) { }


	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowOpened(WindowEvent e) { }

}
