/*
 * Tests the main window's file work. It covers reading the data folder at start, writing
 * clients.txt through a file chooser, saving and loading data/ with links kept, and reporting a
 * missing folder. sample() builds a small linked data set that three of the tests share. Dialogs
 * and file choosers are answered from a helper thread while clicks run on the event thread.
 * openFiles reads /proc to confirm that no file stays open after writing or loading, so that check
 * needs Linux.
 */
package gui;

import static gui.Swing.answer;
import static gui.Swing.click;
import static gui.Swing.find;
import static gui.Swing.items;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import data.Client;
import data.Data;
import data.Database;
import data.Flag;
import data.Group;
import data.Level;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Future;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainFrameTest {

	/**
	 * Holds the chosen clients file and the two writeFile outputs, and is deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void emptyData() throws Exception {
		// Each test starts from an empty data/ folder.
		Swing.dataFolder();
	}

	@After
	public void closeWindows() throws Exception {
		Swing.closeAll();
	}

	/** Two clients, an Admin and an Immunity group, and an Admin level, linked as the windows link them. */
	static Data sample() {
		Data data = new Data();
		// The same Flag objects are shared by the groups, the level and the client, so the load
		// test can check links by identity.
		Flag kick = new Flag("k", "Kick", "Admin"), ban = new Flag("b", "Ban", "Admin"), tag = new Flag("a", "Tag", "Immunity");
		data.setFlags(new Flag[] {kick, ban, tag});
		Group mods = new Group("Mods", new Flag[] {kick, ban}, "Admin"), vip = new Group("Vip", new Flag[] {tag}, "Immunity");
		data.setGroups(new Group[] {mods, vip});
		Level ten = new Level("10", new Flag[] {kick}, "Admin");
		data.addLevel(ten);
		Client alice = new Client("Alice");
		alice.setEmail("alice@example.com");
		alice.setPassword("pw");
		alice.setNotes("Head admin");
		alice.setSteams(new String[] {"STEAM_0:0:1", "STEAM_0:0:2"});
		alice.addIp("127.0.0.1");
		alice.addNick("Ali");
		alice.setGroups(new Group[] {mods, vip});
		alice.addLevel(ten);
		// In the expected clients.txt these flags appear per type, with the letters of one type
		// joined by a space: Immunity "a" and Admin "k b".
		alice.setFlags(new Flag[] {tag, kick, ban});
		Client bob = new Client("Bob");
		bob.addSteam("STEAM_0:1:3");
		data.setClients(new Client[] {alice, bob});
		return data;
	}

	private static JList<?> list(java.awt.Container panel) {
		// The first JList inside the panel, which is its name list.
		return find(panel, JList.class, null);
	}

	@Test
	public void startReadsTheDataFolderIntoTheLists() throws Exception {
		// Files are tab-separated, and the first flags.dat line begins with //. Here b is an
		// Immunity flag and level 10 is Immunity, while the client fields other than the name are
		// written as null.
		Swing.dataFolder("flags.dat", "// flag\tdescription\ttype\nk\tKick\tAdmin\nb\tBan\tImmunity\n", "groups.dat", "Mods\tAdmin\n",
				"groups_flags.dat", "Mods\tAdmin\tk\tAdmin\n", "levels.dat", "10\tImmunity\n",
				"levels_flags.dat", "10\tImmunity\tb\tImmunity\n", "clients.dat", "Alice\tnull\tnull\tnull\n",
				"clients_levels.dat", "Alice\t10\tImmunity\n");
		// main is expected to read data/ and show the main window, which is then found as the
		// newest showing MainFrame.
		MainFrame.main(new String[0]);
		MainFrame frame = Swing.window(MainFrame.class);
		assertArrayEquals(new String[] {"Alice"}, items(list(frame.getClients())));
		assertArrayEquals(new String[] {"Mods"}, items(list(frame.getGroups()[0])));
		// Panels are indexed by type: 0 is Admin and 1 is Immunity, as the Admin group Mods and
		// the Immunity level 10 show.
		assertArrayEquals(new String[] {}, items(list(frame.getGroups()[1])));
		assertArrayEquals(new String[] {}, items(list(frame.getLevels()[0])));
		assertArrayEquals(new String[] {"10"}, items(list(frame.getLevels()[1])));
	}

	@Test
	public void writeFileWritesClientsTxtUnderTheChosenName() throws Exception {
		MainFrame frame = new MainFrame("Clients Creator", new Database(sample()));
		// The chooser is answered with the name clients, and the test expects the output file
		// clients.txt in that folder.
		Future<String> chooser = answer(new File(folder.getRoot(), "clients"));
		click(frame, "Write File");
		chooser.get(10, SECONDS);
		// Each client is a quoted block indented with tabs. Alice's two Steam IDs become a steam
		// block with steam1 and steam2, while Bob's single ID is a plain "steam" line.
		String expected = "\"clients.txt\"\n{\n\t\"version\"\t\"1\"\n\n\t\"players\"\n\t{\n"
				+ "\t\t\"Alice\"\n\t\t{\n\t\t\t\"email\"\t\"alice@example.com\"\n\t\t\t\"name\"\t\"Alice\"\n"
				+ "\t\t\t\"password\"\t\"pw\"\n\t\t\t\"notes\"\t\"Head admin\"\n"
				+ "\t\t\t\"steam\"\n\t\t\t{\n\t\t\t\t\"steam1\"\t\"STEAM_0:0:1\"\n\t\t\t\t\"steam2\"\t\"STEAM_0:0:2\"\n\t\t\t}\n"
				+ "\t\t\t\"ip\"\t\"127.0.0.1\"\n\t\t\t\"nick\"\t\"Ali\"\n"
				+ "\t\t\t\"groups\"\n\t\t\t{\n\t\t\t\t\"Admin\"\t\"Mods\"\n\t\t\t\t\"Immunity\"\t\"Vip\"\n\t\t\t}\n"
				+ "\t\t\t\"levels\"\n\t\t\t{\n\t\t\t\t\"Admin\"\t\"10\"\n\t\t\t}\n"
				+ "\t\t\t\"flags\"\n\t\t\t{\n\t\t\t\t\"Immunity\"\t\"a\"\n\t\t\t\t\"Admin\"\t\"k b\"\n\t\t\t}\n\t\t}\n\n"
				+ "\t\t\"Bob\"\n\t\t{\n\t\t\t\"name\"\t\"Bob\"\n\t\t\t\"steam\"\t\"STEAM_0:1:3\"\n\t\t}\n\n\t}\n\n"
				+ "\t\"groups\"\n\t{\n\t\t\"Immunity\"\n\t\t{\n\t\t\t\"Vip\"\t\"a\"\n\t\t}\n"
				+ "\t\t\"Admin\"\n\t\t{\n\t\t\t\"Mods\"\t\"k b\"\n\t\t}\n\t}\n\n"
				+ "\t\"levels\"\n\t{\n\t\t\"Admin\"\n\t\t{\n\t\t\t\"10\"\t\"k\"\n\t\t}\n\t}\n\n}\n";
		assertEquals(expected, new String(Files.readAllBytes(new File(folder.getRoot(), "clients.txt").toPath()), "UTF-8"));
		// No handle to clients.txt may remain once writing is done.
		assertEquals("clients.txt left open", 0, openFiles(folder.getRoot()));
	}

	@Test
	public void saveDataThenLoadDataKeepsEverythingAndItsLinks() throws Exception {
		Data saved = sample();
		// With a null reply the dialog just gets OK, and the future gives back its message text.
		Future<String> message = answer(null);
		// Save and load both go through data/ in the working directory, which setup emptied.
		click(new MainFrame("Clients Creator", new Database(saved)), "Save Data");
		assertEquals("Successfully saved your data.", message.get(10, SECONDS));

		Data loaded = new Data();
		MainFrame frame = new MainFrame("Clients Creator", new Database(loaded));
		message = answer(null);
		click(frame, "Load Data");
		assertEquals("Successfully loaded your data.", message.get(10, SECONDS));
		assertArrayEquals(new String[] {"Alice", "Bob"}, items(list(frame.getClients())));
		assertArrayEquals(new String[] {"10"}, items(list(frame.getLevels()[0])));

		File before = folder.newFile(), after = folder.newFile();
		saved.writeFile(before);
		loaded.writeFile(after);
		// Equal writeFile output from the saved and loaded data shows that every written field
		// survived the round trip.
		assertArrayEquals(Files.readAllBytes(before.toPath()), Files.readAllBytes(after.toPath()));
		assertEquals(3, loaded.getFlags().length);
		assertEquals("Tag", loaded.getFlags("a", "Immunity").getDescription());
		Client alice = loaded.getClients("Alice");
		// assertSame checks that links point to the loaded Group, Level and Flag objects
		// themselves, not to equal copies.
		assertSame(loaded.getGroups("Vip", "Immunity"), alice.getGroups()[1]);
		assertSame(loaded.getLevels("10", "Admin"), alice.getLevels()[0]);
		assertSame(loaded.getFlags("k", "Admin"), loaded.getLevels("10", "Admin").getFlags()[0]);
		assertSame(loaded.getFlags("a", "Immunity"), alice.getFlags()[0]);
		assertEquals("data files left open", 0, openFiles(new File("data")));
	}

	/** How many files under the folder this process still holds open, read from Linux's /proc. */
	private static int openFiles(File folder) {
		// Each entry of /proc/self/fd is a symbolic link to a file this process holds open, so
		// links under the folder are counted.
		int open = 0;
		for (File fd : new File("/proc/self/fd").listFiles())
			try {
				if (Files.readSymbolicLink(fd.toPath()).startsWith(folder.getAbsoluteFile().toPath()))
					open++;
			} catch (java.io.IOException e) {
				// closed since it was listed
			}
		return open;
	}

	@Test
	public void saveAndLoadReportAMissingDataFolder() throws Exception {
		// delete succeeds on a directory only when it is empty, which setup ensured, so data/ is
		// gone for this test.
		new File("data").delete();
		MainFrame frame = new MainFrame("Clients Creator", new Database(sample()));
		Future<String> message = answer(null);
		click(frame, "Save Data");
		// Saving and loading report the failure in a message dialog, and the test reads its text.
		assertEquals("An Error happened while saving your data!", message.get(10, SECONDS));
		message = answer(null);
		click(frame, "Load Data");
		assertEquals("An Error happened while loading your data!", message.get(10, SECONDS));
	}
}
