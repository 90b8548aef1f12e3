/*
 * Drives the group and level windows through the main window. Each test types a name into the Add
 * dialog from a helper thread and takes the window it opens. It then checks that flag boxes,
 * Enter, and closing change the Group or Level held by the shared Data and the names in the main
 * window's lists. Setup gives the data two Admin flags and one Immunity flag, so an Admin window
 * shows two flag boxes. Teardown cancels pending dialog answers and disposes every window.
 */
package gui;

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

import data.Data;
import data.Database;
import data.Flag;
import data.Group;
import data.Level;

import gui.group.GroupFrame;
import gui.level.LevelFrame;

import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Future;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GroupAndLevelFrameTest {

	/**
	 * A fresh Data and main window are made before each test, so no state passes between tests.
	 */
	private Data data;
	private MainFrame frame;

	@Before
	public void openMainFrame() throws Exception {
		// Empties data/ so that no saved files are left from an earlier test.
		Swing.dataFolder();
		data = new Data();
		data.setFlags(new Flag[] {new Flag("k", "Kick", "Admin"), new Flag("b", "Ban", "Admin"), new Flag("a", "Tag", "Immunity")});
		frame = new MainFrame("Clients Creator", new Database(data));
	}

	@After
	public void closeWindows() throws Exception {
		Swing.closeAll();
	}

	private <T extends Window> T add(Container panel, String button, String name, Class<T> window) throws Exception {
		// The answer thread has to start before the click, because the click waits on the event
		// thread while the modal input dialog is open.
		Future<String> input = answer(name);
		click(panel, button);
		// Waits at most ten seconds for the dialog to be answered, so a dialog that never appears
		// fails the test instead of hanging it.
		input.get(10, SECONDS);
		return Swing.window(window);
	}

	@Test
	public void groupAndLevelFlagsFollowTheBoxes() throws Exception {
		// Panel 0 is the Admin panel, so the new group Mods has type Admin.
		GroupFrame groupWindow = add(frame.getGroups()[0], "Add Group", "Mods", GroupFrame.class);
		Group mods = data.getGroups("Mods", "Admin");
		click(groupWindow, "Kick (k)");
		assertEquals("k", mods.getFlags()[0].getFlag());
		click(groupWindow, "Select all");
		// Only the two Admin flags are selected; the Immunity Tag is not offered to an Admin
		// group.
		assertEquals(2, mods.getFlags().length);
		click(groupWindow, "Deselect all");
		assertEquals(0, mods.getFlags().length);

		LevelFrame levelWindow = add(frame.getLevels()[0], "Add Level", "07", LevelFrame.class);
		// The typed "07" is stored and looked up as "7".
		Level seven = data.getLevels("7", "Admin");
		click(levelWindow, "Ban (b)");
		assertEquals("b", seven.getFlags()[0].getFlag());
		click(levelWindow, "Select all");
		assertEquals(2, seven.getFlags().length);
		click(levelWindow, "Deselect all");
		assertEquals(0, seven.getFlags().length);
	}

	@Test
	public void addLevelReadsTheNumberInBaseTenAndOpensItsWindow() throws Exception {
		assertEquals("10 (Admin Level)", add(frame.getLevels()[0], "Add Level", "10", LevelFrame.class).getTitle());
		assertArrayEquals(new String[] {"10"}, items(find(frame.getLevels()[0], JList.class, null)));
		// Text that is not a number gives level 0, so the window title is "0 (Admin Level)".
		assertEquals("0 (Admin Level)", add(frame.getLevels()[0], "Add Level", "abc", LevelFrame.class).getTitle());
		// The list keeps the order in which levels were added.
		assertArrayEquals(new String[] {"10", "0"}, items(find(frame.getLevels()[0], JList.class, null)));
	}

	/** Enter renames the window's group or level, but the list keeps the old name until it closes: editing that name shows an error window that closes. */
	private void editTheOldName(Window renamed, Container panel, String old, String button, String error) throws Exception {
		// Posting an action event on the name field acts as pressing Enter.
		edt(find(renamed, JTextField.class, null)::postActionEvent);
		JList<?> list = find(panel, JList.class, null);
		edt(() -> list.setSelectedValue(old, false));
		click(panel, button);
		// The error window is expected to be the newest showing window of the same class as the
		// renamed window.
		Window window = Swing.window(renamed.getClass());
		assertEquals(error, all(window, JLabel.class).get(0).getText());
		Swing.close(window);
		// Not displayable means the error window was disposed on close, not merely hidden.
		assertFalse(window.isDisplayable());
	}

	@Test
	public void closingTakesTheTypedNameIntoTheGroupOrLevelAndTheList() throws Exception {
		GroupFrame groupWindow = add(frame.getGroups()[0], "Add Group", "Mods", GroupFrame.class);
		Group group = data.getGroups("Mods", "Admin");
		// The new name is only typed here; editTheOldName then presses Enter and the close below
		// applies it.
		edt(() -> find(groupWindow, JTextField.class, null).setText("Moderators"));
		editTheOldName(groupWindow, frame.getGroups()[0], "Mods", "Edit Group", "Could not load group data.");
		Swing.close(groupWindow);
		// After the close, both the Group object and the list hold the new name.
		assertEquals("Moderators", group.getName());
		assertArrayEquals(new String[] {"Moderators"}, items(find(frame.getGroups()[0], JList.class, null)));

		LevelFrame levelWindow = add(frame.getLevels()[0], "Add Level", "10", LevelFrame.class);
		Level level = data.getLevels("10", "Admin");
		// The same rename check for a level, here from 10 to 20.
		edt(() -> find(levelWindow, JTextField.class, null).setText("20"));
		editTheOldName(levelWindow, frame.getLevels()[0], "10", "Edit Level", "Could not load level data.");
		Swing.close(levelWindow);
		assertEquals("20", level.getLevel());
		assertArrayEquals(new String[] {"20"}, items(find(frame.getLevels()[0], JList.class, null)));
	}
}
