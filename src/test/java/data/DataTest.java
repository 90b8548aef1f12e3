/*
 * Checks the data model's duplicate rules. A client keeps one level per type and drops repeated or
 * blank values. Data refuses a second client, group, level or flag whose name repeats within the
 * same type. Groups and levels accept only flags of their own type.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataTest {

	@Test
	public void clientKeepsOneLevelPerTypeAndNoBlankOrRepeatedValues() {
		Client client = new Client("Alice");
		assertTrue(client.addLevel(new Level(10, "Admin")));
		// The client already holds an Admin level, so a second Admin level is refused even though
		// its number differs.
		assertFalse(client.addLevel(new Level(20, "Admin")));
		assertTrue(client.addLevel(new Level(10, "Immunity")));
		// Level names come back as text, one per type held, here "10" for Admin and "10" for
		// Immunity.
		assertArrayEquals(new String[] {"10", "10"}, client.getLevelNames());

		assertTrue(client.addSteam("STEAM_0:0:1"));
		assertFalse(client.addSteam("STEAM_0:0:1"));
		assertFalse(client.addNick(""));
		// The empty entry is dropped, leaving only the one Steam ID.
		client.setSteams("STEAM_0:0:1", "");
		assertArrayEquals(new String[] {"STEAM_0:0:1"}, client.getSteams());
		// An empty name is ignored, so the old name stays.
		client.setName("");
		assertEquals("Alice", client.getName());
	}

	@Test
	public void dataRefusesARepeatedNameWithinAType() {
		Data data = new Data();
		assertTrue(data.addClient(new Client("Alice")));
		assertFalse(data.addClient(new Client("Alice")));
		assertTrue(data.addGroup(new Group("Mods", "Admin")));
		assertFalse(data.addGroup(new Group("Mods", "Admin")));
		assertTrue(data.addGroup(new Group("Mods", "Immunity")));
		assertTrue(data.addLevel(new Level("07", "Admin")));
		// Level("07", ...) and Level(7, ...) count as the same Admin level.
		assertFalse(data.addLevel(new Level(7, "Admin")));
		assertTrue(data.addFlag(new Flag("a", "PSay", "Admin")));
		// A flag letter already used in Admin is refused even with a new description.
		assertFalse(data.addFlag(new Flag("a", "Other", "Admin")));
		// The same letter is accepted under the Immunity type.
		assertTrue(data.addFlag(new Flag("a", "Tag", "Immunity")));
	}

	@Test
	public void groupsAndLevelsTakeOnlyFlagsOfTheirType() {
		Flag tag = new Flag("a", "Tag", "Immunity");
		// Tag is an Immunity flag, so both Admin owners refuse it.
		assertFalse(new Group("Mods", "Admin").addFlag(tag));
		assertFalse(new Level(10, "Admin").addFlag(tag));
		assertTrue(new Level(10, "Immunity").addFlag(tag));
	}
}
