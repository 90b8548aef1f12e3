/*
 * Tests the main window's client panel and the client edit window against one Data. It holds three
 * flags, an Admin group, Admin levels 10 and 20, and the client Alice. Each test opens windows
 * through the panel's buttons and changes fields, lists and boxes on the event thread. Dialogs are
 * answered from a helper thread. The test then checks that the Client in Data and the main list
 * follow.
 */
package gui.client;

import static gui.Swing.all;
import static gui.Swing.answer;
import static gui.Swing.click;
import static gui.Swing.edt;
import static gui.Swing.find;
import static gui.Swing.items;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import data.Client;
import data.Data;
import data.Database;
import data.Flag;
import data.Group;
import data.Level;

import gui.MainFrame;
import gui.Swing;
import gui.client.auth.AuthManagerPanel;

import java.util.concurrent.Future;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClientFrameTest {

	private Data data;
	private MainFrame frame;
	/**
	 * The client list of the main window, found once per test.
	 */
	private JList<?> list;

	@Before
	public void openMainFrame() throws Exception {
		Swing.dataFolder();
		data = new Data();
		Flag kick = new Flag("k", "Kick", "Admin");
		data.setFlags(new Flag[] {kick, new Flag("b", "Ban", "Admin"), new Flag("a", "Tag", "Immunity")});
		data.addGroup(new Group("Mods", "Admin"));
		// Two Admin levels give the level combo box a second choice.
		data.setLevels(new Level[] {new Level(10, "Admin"), new Level(20, "Admin")});
		data.addClient(new Client("Alice"));
		frame = new MainFrame("Clients Creator", new Database(data));
		list = find(frame.getClients(), JList.class, null);
	}

	@After
	public void closeWindows() throws Exception {
		Swing.closeAll();
	}

	/**
	 * Selects the name and clicks Edit, returning the newest ClientFrame, which may be an error
	 * window instead of an editor.
	 */
	private ClientFrame edit(String name) throws Exception {
		edt(() -> list.setSelectedValue(name, false));
		click(frame.getClients(), "Edit Client");
		return Swing.window(ClientFrame.class);
	}

	@Test
	public void clientsPanelAddsEditsAndRemoves() throws Exception {
		// Add opens a modal input dialog, so its answer is queued before the click.
		Future<String> input = answer("Bob");
		click(frame.getClients(), "Add Client");
		input.get(10, SECONDS);
		assertEquals("Bob (Client)", Swing.window(ClientFrame.class).getTitle());
		assertArrayEquals(new String[] {"Alice", "Bob"}, items(list));

		assertEquals("Alice (Client)", edit("Alice").getTitle());

		// With nothing selected, Remove shows a message and leaves both the list and Data
		// unchanged.
		edt(() -> list.clearSelection());
		Future<String> message = answer(null);
		click(frame.getClients(), "Remove Client");
		assertEquals("No Client selected.", message.get(10, SECONDS));
		assertArrayEquals(new String[] {"Alice", "Bob"}, items(list));

		edt(() -> list.setSelectedValue("Bob", false));
		// With a selection, Remove needs no dialog answer and drops the client from Data as well
		// as from the list.
		click(frame.getClients(), "Remove Client");
		assertArrayEquals(new String[] {"Alice"}, items(list));
		assertNull(data.getClients("Bob"));
	}

	@Test
	public void generalInformationIsTakenOnEnterAndOnClose() throws Exception {
		Client alice = data.getClients("Alice");
		alice.setEmail("alice@example.com");
		ClientFrame window = edit("Alice");
		// The window's text fields come in the order name, email, password, notes.
		JTextField name = all(window, JTextField.class).get(0), email = all(window, JTextField.class).get(1);
		edt(() -> {
			name.setText("Alicia");
			name.postActionEvent();
			// An emptied email is stored as null, not as an empty string.
			email.setText("");
			email.postActionEvent();
		});
		assertEquals("Alicia", alice.getName());
		assertNull(alice.getEmail());
		// Enter renames the Client but the list still shows Alice, so editing that name brings up
		// the error window.
		ClientFrame error = edit("Alice");
		assertEquals("Could not load client data.", all(error, JLabel.class).get(0).getText());
		Swing.close(error);
		assertFalse(error.isDisplayable());

		// These changes get no Enter; the close below must apply them all and update the list.
		edt(() -> {
			name.setText("Ally");
			all(window, JTextField.class).get(2).setText("secret");
			all(window, JTextField.class).get(3).setText("Head admin");
		});
		Swing.close(window);
		assertEquals("Ally", alice.getName());
		assertEquals("secret", alice.getPassword());
		assertEquals("Head admin", alice.getNotes());
		assertArrayEquals(new String[] {"Ally"}, items(list));
	}

	@Test
	public void authManagementAddsEditsAndRemoves() throws Exception {
		Client alice = data.getClients("Alice");
		ClientFrame window = edit("Alice");
		// The three auth panels appear in this order, and each button label is built from the
		// panel's type.
		String[] types = {"Steam ID", "Ip", "Nick"};
		for (int i = 0; i < types.length; i++) {
			AuthManagerPanel panel = all(window, AuthManagerPanel.class).get(i);
			JList<?> auths = find(panel, JList.class, null);
			Future<String> input = answer("first");
			click(panel, "Add " + types[i]);
			input.get(10, SECONDS);
			edt(() -> auths.setSelectedIndex(0));
			input = answer("second");
			click(panel, "Edit " + types[i]);
			input.get(10, SECONDS);
			// held[i] picks the client's values that match the current panel.
			String[][] held = {alice.getSteams(), alice.getIps(), alice.getNicks()};
			// Edit replaces the selected value instead of adding another.
			assertArrayEquals(types[i], new String[] {"second"}, held[i]);
			assertArrayEquals(new String[] {"second"}, items(auths));

			edt(() -> auths.setSelectedIndex(0));
			click(panel, "Remove " + types[i]);
			held = new String[][] {alice.getSteams(), alice.getIps(), alice.getNicks()};
			assertEquals(types[i], 0, held[i].length);
			// The list is empty now, so a second Remove finds no selection and shows a message.
			Future<String> message = answer(null);
			click(panel, "Remove " + types[i]);
			assertEquals("No " + types[i] + " selected.", message.get(10, SECONDS));
		}
	}

	@Test
	public void groupsLevelAndFlagsFollowTheBoxes() throws Exception {
		Client alice = data.getClients("Alice");
		ClientFrame window = edit("Alice");
		click(window, "Mods");
		// Ticking the group box adds Mods to the client's Admin groups, and ticking it again
		// removes it.
		assertEquals("Mods", alice.getGroupNames("Admin")[0]);
		click(window, "Mods");
		assertEquals(0, alice.getGroups().length);

		// The Use Admin Level box gives the client the first Admin level, 10.
		click(window, "Use Admin Level");
		assertArrayEquals(new String[] {"10"}, alice.getLevelNames());
		edt(() -> find(window, JComboBox.class, null).setSelectedItem("20"));
		// Choosing 20 in the combo box replaces level 10, since one level is kept per type.
		assertArrayEquals(new String[] {"20"}, alice.getLevelNames());
		click(window, "Use Admin Level");
		assertEquals(0, alice.getLevels().length);

		click(window, "Kick (k)");
		assertEquals("k", alice.getFlags()[0].getFlag());
		// The first Select all button selects only the two Admin flags, leaving the Immunity flag
		// unset.
		click(window, "Select all");
		assertEquals(2, alice.getFlags("Admin").length);
		assertEquals(0, alice.getFlags("Immunity").length);
		click(window, "Deselect all");
		assertEquals(0, alice.getFlags().length);
	}
}
