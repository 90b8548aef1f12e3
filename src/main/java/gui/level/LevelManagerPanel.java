package gui.level;

import data.Data;
import data.Level;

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

/**
 * This class creates a panel to manage a type of level.
 *
 */
public class LevelManagerPanel extends JPanel implements ActionListener {

	// This ensures unique serializing
	private static final long serialVersionUID = -3550163469701973749L;

	// A list of levels that can be selected
	private final JList list;

	// Buttons
	private  final JButton add, edit, remove;

	// The type of levels that are contained
	private final String type;

	// The data
	private final Data data;


	/**
	 * Constructor
	 * This sets up the panel and its components
	 * @param data - informational data object
	 * @param type - type of level to manage
	 */
	public LevelManagerPanel(Data data, String type) {
		super();
		this.data = data;
		this.type = type;

		// Declare components
		this.list = new JList(data.getLevelNames(this.type));
		this.add = new JButton("Add Level");
		this.edit = new JButton("Edit Level");
		this.remove = new JButton("Remove Level");

		// Set up components
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.setLayoutOrientation(JList.VERTICAL);

		JScrollPane scroll = new JScrollPane(this.list);
		// The scroll pane's preferred size is fixed at 100 by 150 pixels, whatever the number of
		// levels.
		scroll.setPreferredSize(new Dimension(100,150));

		
		// Set up action listeners
		this.add.addActionListener(this);
		this.edit.addActionListener(this);
		this.remove.addActionListener(this);

		// Create a panel to store all of the buttons
		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(0,1,0,5));
		buttons.add(this.add);
		buttons.add(this.edit);
		buttons.add(this.remove);


		// Put together everything
		this.add(scroll);
		this.add(buttons);
	}


	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Get the button pressed from the source and tell which it is
		JButton pressed = (JButton) e.getSource();
		String level;

		if (pressed == this.add) { // Add a level
			level = JOptionPane.showInputDialog(new JDialog(), "Please enter a Name for the new Level.", "Add Level", JOptionPane.QUESTION_MESSAGE);
			// The dialog returns null on cancel. Both that and an empty name add nothing.
			if ( level != null && level.length() > 0) {
				Level added = new Level (level, this.type);
				this.data.addLevel(added);
				// The editor for the new level opens at once, with this panel as the one to
				// refresh on close.
				new LevelFrame(this.data, this.data.getLevels(added.getLevel(), this.type), this);
			}
		} else if (pressed == this.edit) { // Edit a level
			// Single selection mode means at most one name comes back.
			level = (String) this.list.getSelectedValue();
			if (level != null)
				new LevelFrame(this.data, this.data.getLevels(level, this.type), this);
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Level selected.", "Error", JOptionPane.ERROR_MESSAGE);
		} else if (pressed == this.remove) { // Remove a level
			level = (String) this.list.getSelectedValue();
			// The chosen level is found again through the data by name and type before removal.
			if (level != null)
				this.data.removeLevel(this.data.getLevels(level, this.type));
			else
				JOptionPane.showMessageDialog(new JDialog(), "No Level selected.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		// This runs after every button, including cancelled and failed actions, so the list always
		// reflects the current data.
		this.makeList();
	}


	/**
	 * Remakes the list to contain all of the names of the levels
	 */
	public void makeList() {
		DefaultListModel model = new DefaultListModel();

		for (String name : this.data.getLevelNames(this.type))
			model.addElement(name);

		// Setting a new model clears the current selection.
		this.list.setModel(model);
	}

}
