package gui.group;

import static gui.Swing.answer;
import static gui.Swing.click;
import static gui.Swing.edt;
import static gui.Swing.find;
import static gui.Swing.items;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import data.Data;
import data.Database;
import data.Flag;
import data.Group;

import gui.MainFrame;
import gui.Swing;

import java.util.concurrent.Future;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GroupFrameTest {

	private Data data;
	private GroupManagerPanel admin;

	@Before
	public void openMainFrame() throws Exception {
		Swing.dataFolder();
		data = new Data();
		data.setFlags(new Flag[] {new Flag("k", "Kick", "Admin"), new Flag("b", "Ban", "Admin"), new Flag("a", "Tag", "Immunity")});
		admin = new MainFrame("Clients Creator", new Database(data)).getGroups()[0];
	}

	@After
	public void closeWindows() throws Exception {
		Swing.closeAll();
	}

	private GroupFrame add(String name) throws Exception {
		Future<String> input = answer(name);
		click(admin, "Add Group");
		input.get(10, SECONDS);
		return Swing.window(GroupFrame.class);
	}

	@Test
	public void groupFlagsFollowTheBoxes() throws Exception {
		GroupFrame window = add("Mods");
		Group mods = data.getGroups("Mods", "Admin");
		click(window, "Kick (k)");
		assertEquals("k", mods.getFlags()[0].getFlag());
		click(window, "Select all");
		assertEquals(2, mods.getFlags().length);
		click(window, "Deselect all");
		assertEquals(0, mods.getFlags().length);
	}

	@Test
	public void closingTakesTheTypedNameIntoTheGroupAndTheList() throws Exception {
		GroupFrame window = add("Mods");
		Group group = data.getGroups("Mods", "Admin");
		edt(() -> find(window, JTextField.class, null).setText("Moderators"));
		Swing.close(window);
		assertEquals("Moderators", group.getName());
		assertArrayEquals(new String[] {"Moderators"}, items(find(admin, JList.class, null)));
	}
}
