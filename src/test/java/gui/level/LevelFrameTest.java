package gui.level;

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
import data.Level;

import gui.MainFrame;
import gui.Swing;

import java.util.concurrent.Future;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LevelFrameTest {

	private Data data;
	private LevelManagerPanel admin;

	@Before
	public void openMainFrame() throws Exception {
		Swing.dataFolder();
		data = new Data();
		data.setFlags(new Flag[] {new Flag("k", "Kick", "Admin"), new Flag("b", "Ban", "Admin"), new Flag("a", "Tag", "Immunity")});
		admin = new MainFrame("Clients Creator", new Database(data)).getLevels()[0];
	}

	@After
	public void closeWindows() throws Exception {
		Swing.closeAll();
	}

	private LevelFrame add(String level) throws Exception {
		Future<String> input = answer(level);
		click(admin, "Add Level");
		input.get(10, SECONDS);
		return Swing.window(LevelFrame.class);
	}

	@Test
	public void addLevelReadsTheNumberInBaseTenAndOpensItsWindow() throws Exception {
		assertEquals("10 (Admin Level)", add("10").getTitle());
		assertArrayEquals(new String[] {"10"}, items(find(admin, JList.class, null)));
		assertEquals("0 (Admin Level)", add("abc").getTitle());
		assertArrayEquals(new String[] {"10", "0"}, items(find(admin, JList.class, null)));
	}

	@Test
	public void levelFlagsFollowTheBoxes() throws Exception {
		LevelFrame window = add("07");
		Level seven = data.getLevels("7", "Admin");
		click(window, "Kick (k)");
		assertEquals("k", seven.getFlags()[0].getFlag());
		click(window, "Select all");
		assertEquals(2, seven.getFlags().length);
		click(window, "Deselect all");
		assertEquals(0, seven.getFlags().length);
	}

	@Test
	public void closingTakesTheTypedNumberIntoTheLevelAndTheList() throws Exception {
		LevelFrame window = add("10");
		Level level = data.getLevels("10", "Admin");
		edt(() -> find(window, JTextField.class, null).setText("20"));
		Swing.close(window);
		assertEquals("20", level.getLevel());
		assertArrayEquals(new String[] {"20"}, items(find(admin, JList.class, null)));
	}
}
