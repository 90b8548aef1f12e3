/*
 * Builds the main window: a two-column grid holding the client panel, a panel of general action
 * buttons, and group and level manager panels for "Admin" and "Immunity". Every panel and listener
 * shares the one Data object taken from the Database. The load listener is the only one that also
 * receives the frame itself. main calls readData before building the frame, so the panels start
 * from whatever data that call leaves.
 */
package gui;

import data.Data;
import data.Database;

import gui.client.ClientManagerPanel;
import gui.group.GroupManagerPanel;
import gui.level.LevelManagerPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 6292959427207275992L;
	private ClientManagerPanel clients;
	private GroupManagerPanel[] groups;
	private LevelManagerPanel[] levels;

	/**
	 * Places c in cont at grid cell (x, y), spanning width by height cells and stretched both
	 * ways. The constraints are registered on gbl, so they only take effect when gbl is cont's
	 * layout manager.
	 */
	public static void addComponent(Container cont, GridBagLayout gbl, Component c, int x, int y, int width, int height,
			double weightx, double weighty) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbl.setConstraints(c, gbc);
		cont.add(c);
	}

	public static void main(String[] args) {
		Database database = new Database(new Data());
		database.readData();
		new MainFrame("Clients Creator", database);
	}

	public MainFrame(String title, Database database) {
		super(title);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Zero rows and two columns means rows are added as needed. The six components below fill
		// three rows left to right: clients and actions, admin and immunity groups, then admin and
		// immunity levels.
		getContentPane().setLayout(new GridLayout(0, 2));

		Data data = database.getData();
		clients = new ClientManagerPanel(data);
		clients.setBorder(BorderFactory.createTitledBorder("Clients"));
		add(clients);

		JPanel control = new JPanel();
		control.setBorder(BorderFactory.createTitledBorder("General Actions"));
		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(0, 1, 0, 5));
		// The three buttons are stacked in a one-column grid with 5 pixels between rows, as in the
		// client panel.
		JButton write = new JButton("Write File"), save = new JButton("Save Data"), load = new JButton("Load Data");
		write.addActionListener(new WriteFileListener(data));
		save.addActionListener(new SaveDataListener(database));
		// Only the load listener receives this frame, in addition to the database.
		load.addActionListener(new LoadDataListener(database, this));
		buttons.add(write);
		buttons.add(save);
		buttons.add(load);
		control.add(buttons);
		add(control);

		// Index 0 is always Admin and index 1 Immunity. getGroups and getLevels return these
		// arrays themselves, so callers rely on that order.
		groups = new GroupManagerPanel[2];
		groups[0] = new GroupManagerPanel(data, "Admin");
		groups[1] = new GroupManagerPanel(data, "Immunity");
		groups[0].setBorder(BorderFactory.createTitledBorder("Admin Groups"));
		groups[1].setBorder(BorderFactory.createTitledBorder("Immunity Groups"));
		add(groups[0]);
		add(groups[1]);

		levels = new LevelManagerPanel[2];
		levels[0] = new LevelManagerPanel(data, "Admin");
		levels[1] = new LevelManagerPanel(data, "Immunity");
		levels[0].setBorder(BorderFactory.createTitledBorder("Admin Levels"));
		levels[1].setBorder(BorderFactory.createTitledBorder("Immunity Levels"));
		add(levels[0]);
		add(levels[1]);

		// pack sizes the window to the panels' preferred sizes before it is made visible.
		pack();
		setVisible(true);
	}

	public ClientManagerPanel getClients() {
		return clients;
	}

	public GroupManagerPanel[] getGroups() {
		return groups;
	}

	public LevelManagerPanel[] getLevels() {
		return levels;
	}

}
