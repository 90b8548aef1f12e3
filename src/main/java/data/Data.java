/*
 * Holds in-memory lists of clients, flags, groups and levels, and writes them out as a nested text
 * file of quoted keys and values. Each add method rejects an object already in its list, or one
 * whose identifying strings match an existing entry, so a lookup by name or by type and name finds
 * at most one match. The set methods empty a list and refill it through the matching add method,
 * so those uniqueness rules also apply to bulk loads. writeFile walks the clients, then the
 * groups, then the levels, and for typed entries it emits only the Immunity and Admin types.
 */
package data;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class Data {
	
	public static final String GROUP = "Group";
	public static final String LEVEL = "Level";
	public static final String CLIENT = "Client";
	
	/**
	 * Client names are unique in this list, because addClient refuses a second client with an
	 * equal name.
	 */
	private final ArrayList<Client> clients;
	/**
	 * Each flag is unique by the pair of type and flag string, as addFlag enforces.
	 */
	private final ArrayList<Flag> flags = new ArrayList<Flag>();
	private final ArrayList<Group> groups;
	private final ArrayList<Level> levels;

	public Data() {
		this.clients = new ArrayList<Client>();
		this.groups = new ArrayList<Group>();
		this.levels = new ArrayList<Level>();
	}

	/**
	 * Returns false and leaves the list unchanged when the client is already present by equals, or
	 * when any stored client has the same name. A caller can therefore use the result to tell
	 * whether the name was taken.
	 */
	public boolean addClient(final Client client) {
		if (!this.clients.contains(client)) {
			for (int i=0; i<this.clients.size(); i++) {
				if (this.clients.get(i).getName().equals(client.getName())) {
					return false;
				}
			}
			return this.clients.add(client);
		}
		return false;
	}

	/**
	 * The identity key is type plus flag string: a stored Admin "b" blocks a new Admin "b", but
	 * does not block an Immunity "b".
	 */
	public boolean addFlag(final Flag flag) {
		if (!this.flags.contains(flag)) {
			for (int i=0; i<this.flags.size(); i++) {
				if (this.flags.get(i).getType().equals(flag.getType()) && this.flags.get(i).getFlag().equals(flag.getFlag())) {
					return false;
				}
			}
			return this.flags.add(flag);
		}
		return false;
	}

	/**
	 * A group's identity is its type together with its name, so the same name may exist once under
	 * Immunity and once under Admin.
	 */
	public boolean addGroup(final Group group) {
		if (!this.groups.contains(group)) {
			for (int i=0; i<this.groups.size(); i++) {
				if (this.groups.get(i).getType().equals(group.getType()) && this.groups.get(i).getName().equals(group.getName())) {
					return false;
				}
			}
			return this.groups.add(group);
		}
		return false;
	}

	/**
	 * A level's identity is its type plus its level string, checked the same way as in addGroup.
	 */
	public boolean addLevel(final Level level) {
		if (!this.levels.contains(level)) {
			for (int i=0; i<this.levels.size(); i++) {
				if (this.levels.get(i).getType().equals(level.getType()) && this.levels.get(i).getLevel().equals(level.getLevel())) {
					return false;
				}
			}
			return this.levels.add(level);
		}
		return false;
	}

	/**
	 * Depends on getClients(String) returning null when no name matches.
	 */
	public boolean clientExists(final String name) {
		if (this.getClients(name) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Names come back in insertion order, taken from a snapshot of the list.
	 */
	public String[] getClientNames() {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Client client : this.getClients()) {
			names.add(client.getName());
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Returns a new array, so resizing or reordering it does not touch the list, though the Client
	 * objects themselves are shared.
	 */
	public Client[] getClients() {
		return this.clients.toArray(new Client[this.clients.size()]);
	}

	/**
	 * Returns the first client whose name equals the argument, or null if none does. A null
	 * argument throws NullPointerException, because equals is called on it.
	 */
	public Client getClients(final String name) {
		for (final Client client : this.clients) {
			if (name.equals(client.getName())) {
				return client;
			}
		}
		return null;
	}

	public Flag[] getFlags() {
		return this.flags.toArray(new Flag[this.flags.size()]);
	}

	/**
	 * The type match is exact and case-sensitive; an unknown type gives an empty array, not null.
	 */
	public Flag[] getFlags(final String type) {
		final ArrayList<Flag> flags = new ArrayList<Flag>();
		for (final Flag flag : this.flags) {
			if (type.equals(flag.getType())) {
				flags.add(flag);
			}
		}
		return flags.toArray(new Flag[flags.size()]);
	}

	/**
	 * The first argument is the flag string and the second is the type. Swapping them silently
	 * finds nothing.
	 */
	public Flag getFlags(final String flag, final String type) {
		for (final Flag current : this.flags.toArray(new Flag[this.flags.size()])) {
			if (type.equals(current.getType()) && flag.equals(current.getFlag())) {
				return current;
			}
		}
		return null;
	}

	public String[] getGroupNames() {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Group group : this.getGroups()) {
			names.add(group.getName());
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Only groups whose type equals the argument are included, in insertion order.
	 */
	public String[] getGroupNames(final String type) {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Group group : this.getGroups(type)) {
			names.add(group.getName());
		}
		return names.toArray(new String[names.size()]);
	}

	public Group[] getGroups() {
		return this.groups.toArray(new Group[this.groups.size()]);
	}

	public Group[] getGroups(final String type) {
		final ArrayList<Group> groups = new ArrayList<Group>();
		// Iterates over an array copy rather than the live list.
		for (final Group group : this.groups.toArray(new Group[this.groups.size()])) {
			if (type.equals(group.getType())) {
				groups.add(group);
			}
		}
		return groups.toArray(new Group[groups.size()]);
	}

	/**
	 * The name comes first and the type second. Returns null when nothing matches.
	 */
	public Group getGroups(final String name, final String type) {
		for (final Group group : this.groups.toArray(new Group[this.groups.size()])) {
			if (type.equals(group.getType()) && name.equals(group.getName())) {
				return group;
			}
		}
		return null;
	}

	public String[] getLevelNames() {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Level level : this.getLevels()) {
			names.add(level.getLevel());
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Collects level strings rather than object names, filtered by exact type.
	 */
	public String[] getLevelNames(final String type) {
		final ArrayList<String> names = new ArrayList<String>();
		for (final Level level : this.getLevels(type)) {
			names.add(level.getLevel());
		}
		return names.toArray(new String[names.size()]);
	}

	public Level[] getLevels() {
		return this.levels.toArray(new Level[this.levels.size()]);
	}

	public Level[] getLevels(final String type) {
		final ArrayList<Level> levels = new ArrayList<Level>();
		for (final Level level : this.levels.toArray(new Level[this.levels.size()])) {
			if (type.equals(level.getType())) {
				levels.add(level);
			}
		}
		return levels.toArray(new Level[levels.size()]);
	}

	/**
	 * Matches on both type and level string, and returns null when nothing matches.
	 */
	public Level getLevels(final String level, final String type) {
		for (final Level current : this.levels.toArray(new Level[this.levels.size()])) {
			if (type.equals(current.getType()) && level.equals(current.getLevel())) {
				return current;
			}
		}
		return null;
	}

	/**
	 * True only when a group with this exact name and type is stored.
	 */
	public boolean groupExists(final String name, final String type) {
		if (this.getGroups(name, type) != null) {
			return true;
		}
		return false;
	}

	public boolean levelExists(final String level, final String type) {
		if (this.getLevels(level, type) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Removal uses equals on the object, not the name key, and returns false when the client is
	 * absent.
	 */
	public boolean removeClient(final Client client) {
		return this.clients.remove(client);
	}

	public boolean removeFlag(final Flag flag) {
		return this.flags.remove(flag);
	}

	public boolean removeGroup(final Group group) {
		return this.groups.remove(group);
	}

	public boolean removeLevel(final Level level) {
		return this.levels.remove(level);
	}

	/**
	 * The list is cleared before refilling, and each element goes through addClient. For example,
	 * [A named "bob", B named "bob"] keeps only A.
	 */
	public void setClients(final Client[] clients) {
		this.clients.clear();
		for (final Client client : clients) {
			this.addClient(client);
		}
	}

	public void setFlags(final Flag[] flags) {
		this.flags.clear();
		for (final Flag flag : flags) {
			this.addFlag(flag);
		}
	}

	/**
	 * Groups in the array that share a type and name collapse to the first one, as addGroup
	 * decides.
	 */
	public void setGroups(final Group[] groups) {
		this.groups.clear();
		for (final Group group : groups) {
			this.addGroup(group);
		}
	}

	public void setLevels(final Level[] levels) {
		this.levels.clear();
		for (final Level level : levels) {
			this.addLevel(level);
		}
	}
	
	/**
	 * Returns true once everything is written and flushed, and false on any exception. Sections
	 * for clients, groups and levels appear only when their lists are non-empty.
	 */
	public boolean writeFile(final File file) {
		Database.checkFile(file);
		try (final BufferedWriter out = new BufferedWriter(new FileWriter(file))) {
			// Opens the root block and writes a version entry before any section.
			out.write("\"clients.txt\"\n{\n\t\"version\"\t\"1\"\n\n");
			if (this.getClients().length > 0) {
				out.write("\t\"players\"\n\t{\n");
				for (final Client client : this.getClients()) { //Write clients
					// The client name is both the key of the client's block and the value of its
					// "name" field. Fields are written as-is, with no escaping of quotes.
					out.write("\t\t\"" + client.getName() + "\"\n\t\t{\n");
					// Email, password and notes are left out when null.
					if (client.getEmail() != null) {
						out.write("\t\t\t\"email\"\t\"" + client.getEmail() + "\"\n");
					}
					out.write("\t\t\t\"name\"\t\"" + client.getName() + "\"\n");
					if (client.getPassword() != null) {
						out.write("\t\t\t\"password\"\t\"" + client.getPassword() + "\"\n");
					}
					if (client.getNotes() != null) {
						out.write("\t\t\t\"notes\"\t\"" + client.getNotes() + "\"\n");
					}
					// One steam id becomes a single line, "steam" followed by its value. Two or
					// more become a nested block keyed "steam1", "steam2", and so on.
					if (client.getSteams().length > 0) {
						final String[] steams = client.getSteams();
						out.write("\t\t\t\"steam\"");
						if (steams.length != 1) {
							out.write("\n\t\t\t{\n");
							for (int i=0; i<steams.length; i++) {
								out.write("\t\t\t\t\"steam" + (i+1) + "\"\t\"" + steams[i] + "\"\n");
							}
							out.write("\t\t\t}\n");
						} else {
							out.write("\t\"" + steams[0] + "\"\n");
						}
					}
					if (client.getIps().length > 0) {
						final String[] ips = client.getIps();
						out.write("\t\t\t\"ip\"");
						if (ips.length != 1) {
							out.write("\n\t\t\t{\n");
							for (int i=0; i<ips.length; i++) {
								// Keys here use the uppercase prefix "IP", giving "IP1", "IP2".
								out.write("\t\t\t\t\"IP" + (i+1) + "\"\t\"" + ips[i] + "\"\n");
							}
							out.write("\t\t\t}\n");
						} else {
							out.write("\t\"" + ips[0] + "\"\n");
						}
					}
					if (client.getNicks().length > 0) {
						final String[] nicks = client.getNicks();
						out.write("\t\t\t\"nick\"");
						if (nicks.length != 1) {
							out.write("\n\t\t\t{\n");
							for (int i=0; i<nicks.length; i++) {
								out.write("\t\t\t\t\"nick" + (i+1) + "\"\t\"" + nicks[i] + "\"\n");
							}
							out.write("\t\t\t}\n");
						} else {
							out.write("\t\"" + nicks[0] + "\"\n");
						}
					}
					if (client.getGroups().length > 0) {
						out.write("\t\t\t\"groups\"\n\t\t\t{\n");
						for (final Group group : client.getGroups()) {
							// Each group the client belongs to is written as a line of type, then
							// name.
							out.write("\t\t\t\t\"" + group.getType() + "\"\t\"" + group.getName() + "\"\n");
						}
						out.write("\t\t\t}\n");
					}
					if (client.getLevels().length > 0) {
						out.write("\t\t\t\"levels\"\n\t\t\t{\n");
						for (final Level level : client.getLevels()) {
							out.write("\t\t\t\t\"" + level.getType() + "\"\t\"" + level.getLevel() + "\"\n");
						}
						out.write("\t\t\t}\n");
					}
					if (client.getFlags().length > 0) {
						out.write("\t\t\t\"flags\"\n\t\t\t{\n");
						// Only the Immunity and Admin flag types are written, each joined with
						// spaces. For example, Admin flags "a" and "b" become "Admin" "a b". Other
						// types are left out even though the block is opened.
						if (client.getFlags("Immunity").length > 0) {
							out.write("\t\t\t\t\"Immunity\"\t\"");
							out.write(client.getFlags("Immunity")[0].getFlag());
							for (int i=1; i<client.getFlags("Immunity").length; i++) {
								out.write(" " + client.getFlags("Immunity")[i].getFlag());
							}
							out.write("\"\n");
						}
						if (client.getFlags("Admin").length > 0) {
							out.write("\t\t\t\t\"Admin\"\t\"");
							out.write(client.getFlags("Admin")[0].getFlag());
							for (int i=1; i<client.getFlags("Admin").length; i++) {
								out.write(" " + client.getFlags("Admin")[i].getFlag());
							}
							out.write("\"\n");
						}
						out.write("\t\t\t}\n");
					}
					out.write("\t\t}\n\n");
				}
				out.write("\t}\n\n");
			}
			if (this.getGroups().length > 0) {
				out.write("\t\"groups\"\n\t{\n");
				// Groups of any other type are not written. A group with no flags is skipped, but
				// its type block is still opened and closed.
				if (this.getGroups("Immunity").length > 0) { //Write immunity groups
					out.write("\t\t\"Immunity\"\n\t\t{\n");
					for (final Group group : this.getGroups("Immunity")) {
						if (group.getFlags().length > 0) {
							out.write("\t\t\t\"" + group.getName() + "\"\t\"");
							out.write(group.getFlags()[0].getFlag());
							for (int i=1; i<group.getFlags().length; i++) {
								out.write(" " + group.getFlags()[i].getFlag());
							}
							out.write("\"\n");
						}
					}
					out.write("\t\t}\n");
				}
				if (this.getGroups("Admin").length > 0) { //Write admin groups
					out.write("\t\t\"Admin\"\n\t\t{\n");
					for (final Group group : this.getGroups("Admin")) {
						if (group.getFlags().length > 0) {
							out.write("\t\t\t\"" + group.getName() + "\"\t\"");
							out.write(group.getFlags()[0].getFlag());
							for (int i=1; i<group.getFlags().length; i++) {
								out.write(" " + group.getFlags()[i].getFlag());
							}
							out.write("\"\n");
						}
					}
					out.write("\t\t}\n");
				}
				out.write("\t}\n\n");
			}
			if (this.getLevels().length > 0) {
				out.write("\t\"levels\"\n\t{\n");
				// Levels are keyed by their level string, with their flags joined by spaces as for
				// groups.
				if (this.getLevels("Immunity").length > 0) { //Write immunity levels
					out.write("\t\t\"Immunity\"\n\t\t{\n");
					for (final Level level : this.getLevels("Immunity")) {
						if (level.getFlags().length > 0) {
							out.write("\t\t\t\"" + level.getLevel() + "\"\t\"");
							out.write(level.getFlags()[0].getFlag());
							for (int i=1; i<level.getFlags().length; i++) {
								out.write(" " + level.getFlags()[i].getFlag());
							}
							out.write("\"\n");
						}
					}
					out.write("\t\t}\n");
				}
				if (this.getLevels("Admin").length > 0) { //Write admin levels
					out.write("\t\t\"Admin\"\n\t\t{\n");
					for (final Level level : this.getLevels("Admin")) {
						if (level.getFlags().length > 0) {
							out.write("\t\t\t\"" + level.getLevel() + "\"\t\"");
							out.write(level.getFlags()[0].getFlag());
							for (int i=1; i<level.getFlags().length; i++) {
								out.write(" " + level.getFlags()[i].getFlag());
							}
							out.write("\"\n");
						}
					}
					out.write("\t\t}\n");
				}
				out.write("\t}\n\n");
			}
			// Closes the root block opened by the header.
			out.write("}\n");
			// Pushes buffered output to the file before returning true; try-with-resources then
			// closes the writer.
			out.flush();
			return true;
		} catch (final Exception e) {
			return false;
		}
	}
	
}
