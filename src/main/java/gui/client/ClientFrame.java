/*
 * Opens a window for editing one client: four text fields for general details, plus tabbed panels
 * for auth entries and for admin and immunity groups, levels and flags. The frame listens to its
 * own window events, and on closing or closed it copies the field text back into the client and
 * rebuilds the manager's list. When the client is null, only an error label is shown and the
 * write-back is skipped.
 */
package gui.client;

import data.Client;
import data.Data;

import gui.MainFrame;
import gui.client.auth.AuthManagerPanel;
import gui.client.flags.FlagManagerPanel;
import gui.client.groups.GroupManagerPanel;
import gui.client.levels.LevelManagerPanel;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ClientFrame extends JFrame implements WindowListener {

	private static final long serialVersionUID = 746645817563705693L;
	private Client client;
	private ClientManagerPanel manager;
	private JTextField name, email, notes;
	private JPasswordField password;

	public ClientFrame(Data data, Client client, ClientManagerPanel manager) {
		// The call to super must come first, so the null check is folded into the title
		// expression.
		super(client == null ? "Error" : client.getName() + " (Client)");
		this.client = client;
		this.manager = manager;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		addWindowListener(this);
		GridBagLayout gbl = new GridBagLayout();
		getContentPane().setLayout(gbl);

		// With a null client the fields are never created and stay null, which is why both window
		// handlers return early before reading them.
		if (client == null)
			add(new JLabel("Could not load client data."));
		else {
			// General info
			JPanel genInfo = new JPanel(new GridLayout(0, 2, 0, 5));
			genInfo.setBorder(BorderFactory.createTitledBorder("General Information"));
			name = new JTextField(client.getName());
			email = new JTextField(client.getEmail());
			password = new JPasswordField(client.getPassword());
			notes = new JTextField(client.getNotes());
			// Each field also gets an action listener keyed by its label; a text field fires this
			// listener when Enter is pressed in it.
			name.addActionListener(new InfoChangeListener(client, "Name"));
			email.addActionListener(new InfoChangeListener(client, "Email"));
			password.addActionListener(new InfoChangeListener(client, "Password"));
			notes.addActionListener(new InfoChangeListener(client, "Notes"));
			genInfo.add(new JLabel("Name"));
			genInfo.add(name);
			genInfo.add(new JLabel("Email"));
			genInfo.add(email);
			genInfo.add(new JLabel("Password"));
			genInfo.add(password);
			genInfo.add(new JLabel("Notes"));
			genInfo.add(notes);
			MainFrame.addComponent(getContentPane(), gbl, genInfo, 0, 0, 3, 1, 1D, 0D);

			// Authentication info
			JTabbedPane authInfo = new JTabbedPane();
			authInfo.setBorder(BorderFactory.createTitledBorder("Auth Management"));
			authInfo.setPreferredSize(new Dimension(400, 180));
			authInfo.addTab("Steam ID", new AuthManagerPanel(client, "Steam ID"));
			authInfo.addTab("Ip", new AuthManagerPanel(client, "Ip"));
			authInfo.addTab("Nick", new AuthManagerPanel(client, "Nick"));
			MainFrame.addComponent(getContentPane(), gbl, authInfo, 0, 1, 1, 1, 0D, 0D);

			// Groups info
			JTabbedPane groupInfo = new JTabbedPane();
			groupInfo.setBorder(BorderFactory.createTitledBorder("Group Management"));
			groupInfo.addTab("Admin", new GroupManagerPanel(data, client, "Admin"));
			groupInfo.addTab("Immunity", new GroupManagerPanel(data, client, "Immunity"));
			MainFrame.addComponent(getContentPane(), gbl, groupInfo, 1, 1, 1, 1, 0D, 0D);

			// Levels info
			JTabbedPane levelInfo = new JTabbedPane();
			levelInfo.setBorder(BorderFactory.createTitledBorder("Level Management"));
			levelInfo.addTab("Admin", new LevelManagerPanel(data, client, "Admin"));
			levelInfo.addTab("Immunity", new LevelManagerPanel(data, client, "Immunity"));
			MainFrame.addComponent(getContentPane(), gbl, levelInfo, 2, 1, 1, 1, 0D, 0D);

			// Flags info
			JTabbedPane flagInfo = new JTabbedPane();
			flagInfo.setBorder(BorderFactory.createTitledBorder("Flag Management"));
			flagInfo.addTab("Admin", new FlagManagerPanel(data, client, "Admin"));
			flagInfo.addTab("Immunity", new FlagManagerPanel(data, client, "Immunity"));
			MainFrame.addComponent(getContentPane(), gbl, flagInfo, 0, 2, 3, 1, 0D, 0D);
		}
		pack();
		setVisible(true);
	}

	public ClientFrame(Data data, String name, ClientManagerPanel manager) {
		// Looks up the client by name and delegates to the main constructor; if the lookup yields
		// null, the frame shows only the error label.
		this(data, data.getClients(name), manager);
	}

	/**
	 * Closing from the title bar fires windowClosing and then, after disposal, this handler, so
	 * the same field values are written back twice; a dispose from code reaches only this one.
	 */
	@Override
	public void windowClosed(WindowEvent e) {
		if (client == null) return;
		client.setName(name.getText());
		client.setEmail(email.getText());
		// getPassword returns a char array, so it is turned into a String before being stored on
		// the client.
		client.setPassword(String.valueOf(password.getPassword()));
		client.setNotes(notes.getText());
		// The list is rebuilt after the setters run, so an edited name shows up in the manager's
		// list.
		manager.makeList();
	}

	@Override
	public void windowClosing(WindowEvent e) {
		if (client == null) return;
		client.setName(name.getText());
		client.setEmail(email.getText());
		client.setPassword(String.valueOf(password.getPassword()));
		client.setNotes(notes.getText());
		manager.makeList();
	}

	/**
	 * The remaining WindowListener methods have no work to do.
	 */
	@Override
	public void windowDeactivated(WindowEvent e) {
		;
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
		;
	}

	@Override
	public void windowIconified(WindowEvent e) {
		;
	}

	@Override
	public void windowOpened(WindowEvent e) {
		;
	}

	@Override
	public void windowActivated(WindowEvent e) {
		;
	}

}
