/*
 * Saves the flags, groups, levels and clients held in a Data object into twelve tab-separated text
 * files under data/, and loads them back. readData and writeData call the per-file methods in one
 * fixed order: flags first, then groups and levels with their flag links, then clients and their
 * links. Link rows name their objects by key, so the methods that create those objects run before
 * the methods that link them. Every reader goes through readFile, which splits lines on tabs and
 * returns a one-cell "___" marker when the file has no data lines. Every writer builds rows of
 * strings and hands them to writeFile, which joins the fields with tabs and replaces the file's
 * contents.
 */
package data;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Database {
	/**
	 * Creates the file if it is missing and asks for write permission, ignoring whether that
	 * request succeeds. Returns true only if the path is a regular file. An IOException from
	 * createNewFile, such as when the data directory does not exist, gives false.
	 */
	public static boolean checkFile(File file) {
		try {
			if(!file.exists()) file.createNewFile();
			if(!file.canWrite()) file.setWritable(true);
			if(file.isFile()) return true;
			return false;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Runs the same checks as checkFile(File) but returns the File itself, or null wherever that
	 * method would return false.
	 */
	public static File checkFile(String path) {
		File file = new File(path);
		try {
			if(!file.exists()) file.createNewFile();
			if(!file.canWrite()) file.setWritable(true);
			if(file.isFile()) return file;
			return null;
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Returns null instead of throwing when the file cannot be opened, so callers must test for
	 * null.
	 */
	public static BufferedReader getBufferedFileReader(File file) {
		try {
			return new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e) {
			return null;
		}
	}
	
	/**
	 * FileWriter opens the file in truncating mode, so any old content is gone once this returns;
	 * null signals failure.
	 */
	public static BufferedWriter getBufferedFileWriter(File file) {
		try {
			return new BufferedWriter(new FileWriter(file));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Joins the fields with tabs and ends with a newline, for example {"a","b"} gives "a\tb\n". An
	 * empty array gives null. String concatenation turns a null field into the text "null", which
	 * readClients reads back as an unset value.
	 */
	private String buildDataLine(String[] params) {
		String line;
		if (params.length > 0) {
			line = params[0];
			for (int i = 1; i < params.length; i++) {
				line += "\t" + params[i];
			}
			line += "\n";
			return line;
		}
		return null;
	}

	/**
	 * Produces one line per row, keeping the row order.
	 */
	private String[] buildDataLines(String[][] params) {
		String[] lines = new String[params.length];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = buildDataLine(params[i]);
		}
		return lines;
	}
	/**
	 * Relative paths, so they resolve against the process's working directory.
	 */
	private final File clients = new File("data/clients.dat");
	private final File clients_flags = new File("data/clients_flags.dat");
	private final File clients_groups = new File("data/clients_groups.dat");
	private final File clients_ips = new File("data/clients_ips.dat");
	private final File clients_levels = new File("data/clients_levels.dat");
	private final File clients_nicks = new File("data/clients_nicks.dat");
	private final File clients_steams = new File("data/clients_steams.dat");
	/**
	 * Readers add objects into this instance and writers read from it; setData swaps it for later
	 * calls.
	 */
	private Data data;
	private final File flags = new File("data/flags.dat");
	private final File groups = new File("data/groups.dat");
	private final File groups_flags = new File("data/groups_flags.dat");
	private final File levels = new File("data/levels.dat");

	private final File levels_flags = new File("data/levels_flags.dat");

	public Database(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}
	/**
	 * Columns are name, email, password and notes. The literal "null" leaves that property unset,
	 * matching how a null value is written.
	 */
	public void readClients() throws IOException {
		String[][] content = readFile(clients);
		// A file with no data lines yields only the marker row, so nothing is added.
		if(content[0][0].equals("___")) return;
		for(String[] elem : content) {
			Client client = new Client(elem[0]);
			if(!elem[1].equals("null")) client.setEmail(elem[1]);
			if(!elem[2].equals("null")) client.setPassword(elem[2]);
			if(!elem[3].equals("null")) client.setNotes(elem[3]);
			data.addClient(client);
		}
	}
	/**
	 * Each row is client name, flag, flag type, so clients and flags must already be loaded.
	 */
	public void readClientsFlags() throws IOException {
		String[][] content = readFile(clients_flags);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addFlag(data.getFlags(link[1], link[2]));
		}
	}
	/**
	 * Each row is client name, group name, group type.
	 */
	public void readClientsGroups() throws IOException {
		String[][] content = readFile(clients_groups);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addGroup(data.getGroups(link[1], link[2]));
		}
	}
	/**
	 * Each row is client name and one IP string.
	 */
	public void readClientsIps() throws IOException {
		String[][] content = readFile(clients_ips);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addIp(link[1]);
		}
	}
	/**
	 * Each row is client name, level, level type.
	 */
	public void readClientsLevels() throws IOException {
		String[][] content = readFile(clients_levels);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addLevel(data.getLevels(link[1], link[2]));
		}
	}
	/**
	 * Each row is client name and one nick.
	 */
	public void readClientsNicks() throws IOException {
		String[][] content = readFile(clients_nicks);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addNick(link[1]);
		}
	}
	/**
	 * Each row is client name and one steam value.
	 */
	public void readClientsSteams() throws IOException {
		String[][] content = readFile(clients_steams);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getClients(link[0]).addSteam(link[1]);
		}
	}
	/**
	 * The first IOException stops the sequence and returns false. Objects read before it stay in
	 * data.
	 */
	public boolean readData() {
		try {
			readFlags();
			readGroups();
			readGroupsFlags();
			readLevels();
			readLevelsFlags();
			readClients();
			readClientsFlags();
			readClientsGroups();
			readClientsLevels();
			readClientsSteams();
			readClientsIps();
			readClientsNicks();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	/**
	 * A missing file is created empty by checkFile and so reads as the marker rather than failing.
	 */
	private String[][] readFile(File file) throws IOException {
		if(!checkFile(file)) throw new IOException();
		ArrayList<String[]> lines = new ArrayList<>();
		try (BufferedReader in = getBufferedFileReader(file)) {
			if(in == null) throw new IOException();
			String line;
			while ((line = in.readLine()) != null) {
				// Lines starting with "//" are comments and never become rows.
				if (!line.startsWith("//")) {
					// String.split drops trailing empty fields, so "x\t\t" gives one element and a
					// row can be shorter than the file's column count.
					lines.add(line.split("\t"));
				}
			}
		}
		String[][] info;
		if (lines.size() > 0) {
			// The second dimension is unused because each row is replaced by its own split array,
			// so rows may differ in length.
			info = new String[lines.size()][lines.get(0).length];
			for (int i = 0; i < info.length; i++) {
				info[i] = lines.get(i);
			}
		} else {
			// "___" marks a file without data lines
			info = new String[1][1];
			info[0][0] = "___";
		}
		return info;
	}
	/**
	 * Columns are flag, description, type.
	 */
	public void readFlags() throws IOException {
		String[][] content = readFile(flags);
		if(content[0][0].equals("___")) return;
		for(String[] elem : content) {
			data.addFlag(new Flag(elem[0], elem[1], elem[2]));
		}
	}
	/**
	 * Columns are group name and type.
	 */
	public void readGroups() throws IOException {
		String[][] content = readFile(groups);
		if(content[0][0].equals("___")) return;
		for(String[] elem : content) {
			data.addGroup(new Group(elem[0], elem[1]));
		}
	}
	/**
	 * Each row is group name, group type, flag, flag type, resolved through lookups into data.
	 */
	public void readGroupsFlags() throws IOException {
		String[][] content = readFile(groups_flags);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getGroups(link[0], link[1]).addFlag(data.getFlags(link[2], link[3]));
		}
	}
	/**
	 * Columns are level and type.
	 */
	public void readLevels() throws IOException {
		String[][] content = readFile(levels);
		if(content[0][0].equals("___")) return;
		for(String[] elem : content) {
			data.addLevel(new Level(elem[0], elem[1]));
		}
	}
	/**
	 * Each row is level, level type, flag, flag type.
	 */
	public void readLevelsFlags() throws IOException {
		String[][] content = readFile(levels_flags);
		if(content[0][0].equals("___")) return;
		for(String[] link : content) {
			data.getLevels(link[0], link[1]).addFlag(data.getFlags(link[2], link[3]));
		}
	}
	public void setData(Data data) {
		this.data = data;
	}
	/**
	 * Writes the same four columns that readClients expects, one row per client in the order data
	 * returns them.
	 */
	public void writeClients() throws IOException {
		Client[] clients = data.getClients();
		String[][] content = new String[clients.length][4];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {clients[i].getName(), clients[i].getEmail(), clients[i].getPassword(), clients[i].getNotes()};
		}
		writeFile(this.clients, content);
	}
	/**
	 * The two lists grow together, so index i pairs a client name with one of its flags. A client
	 * with no flags adds no rows.
	 */
	public void writeClientsFlags() throws IOException {
		ArrayList<String> names = new ArrayList<>();
		ArrayList<Flag> flags = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(Flag flag : client.getFlags()) {
				names.add(name);
				flags.add(flag);
			}
		}
		String[][] content = new String[names.size()][3];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), flags.get(i).getFlag(), flags.get(i).getType()};
		}
		writeFile(clients_flags, content);
	}
	/**
	 * Pairs each client name with each of its groups; the group is stored by name and type, the
	 * key readClientsGroups looks it up by.
	 */
	public void writeClientsGroups() throws IOException {
		ArrayList<String> names = new ArrayList<>();
		ArrayList<Group> groups = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(Group group : client.getGroups()) {
				names.add(name);
				groups.add(group);
			}
		}
		String[][] content = new String[names.size()][3];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), groups.get(i).getName(), groups.get(i).getType()};
		}
		writeFile(clients_groups, content);
	}
	/**
	 * Each IP adds one row; rows for one client stay next to each other.
	 */
	public void writeClientsIps() throws IOException {
		ArrayList<String> ips = new ArrayList<>();
		ArrayList<String> names = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(String ip : client.getIps()) {
				ips.add(ip);
				names.add(name);
			}
		}
		String[][] content = new String[ips.size()][2];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), ips.get(i)};
		}
		writeFile(clients_ips, content);
	}
	/**
	 * Rows carry level and level type, the key readClientsLevels passes to data.getLevels.
	 */
	public void writeClientsLevels() throws IOException {
		ArrayList<String> names = new ArrayList<>();
		ArrayList<Level> levels = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(Level level : client.getLevels()) {
				names.add(name);
				levels.add(level);
			}
		}
		String[][] content = new String[names.size()][3];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), levels.get(i).getLevel(), levels.get(i).getType()};
		}
		writeFile(clients_levels, content);
	}
	/**
	 * Each nick adds one row paired with its client's name.
	 */
	public void writeClientsNicks() throws IOException {
		ArrayList<String> nicks = new ArrayList<>();
		ArrayList<String> names = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(String nick : client.getNicks()) {
				nicks.add(nick);
				names.add(name);
			}
		}
		String[][] content = new String[nicks.size()][2];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), nicks.get(i)};
		}
		writeFile(clients_nicks, content);
	}
	/**
	 * Each steam value adds one row paired with its client's name.
	 */
	public void writeClientsSteams() throws IOException {
		ArrayList<String> steams = new ArrayList<>();
		ArrayList<String> names = new ArrayList<>();
		for(Client client : data.getClients()) {
			String name = client.getName();
			for(String steam : client.getSteams()) {
				steams.add(steam);
				names.add(name);
			}
		}
		String[][] content = new String[steams.size()][2];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {names.get(i), steams.get(i)};
		}
		writeFile(clients_steams, content);
	}
	/**
	 * Same order as readData. A failure returns false, and files written before it keep their new
	 * contents.
	 */
	public boolean writeData() {
		try {
			writeFlags();
			writeGroups();
			writeGroupsFlags();
			writeLevels();
			writeLevelsFlags();
			writeClients();
			writeClientsFlags();
			writeClientsGroups();
			writeClientsLevels();
			writeClientsSteams();
			writeClientsIps();
			writeClientsNicks();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	/**
	 * Rewrites the whole file; zero rows leave it empty, which readFile later reports as the
	 * marker.
	 */
	private void writeFile(File file, String[] content) throws IOException {
		if(!checkFile(file)) throw new IOException();
		try (BufferedWriter out = getBufferedFileWriter(file)) {
			if(out == null) throw new IOException();
			for(String elem : content) {
				out.write(elem);
			}
			// Flushes before the try-with-resources block closes the writer.
			out.flush();
		}
	}
	/**
	 * Turns each row into a tab-joined line before writing.
	 */
	private void writeFile(File file, String[][] content) throws IOException {
		writeFile(file, buildDataLines(content));
	}
	/**
	 * Columns match readFlags: flag, description, type.
	 */
	public void writeFlags() throws IOException {
		Flag[] flags = data.getFlags();
		String[][] content = new String[flags.length][3];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {flags[i].getFlag(), flags[i].getDescription(), flags[i].getType()};
		}
		writeFile(this.flags, content);
	}
	/**
	 * Columns match readGroups: name, type.
	 */
	public void writeGroups() throws IOException {
		Group[] groups = data.getGroups();
		String[][] content = new String[groups.length][2];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {groups[i].getName(), groups[i].getType()};
		}
		writeFile(this.groups, content);
	}
	/**
	 * Pairs every group with each of its flags, writing both keys so readGroupsFlags can resolve
	 * them.
	 */
	public void writeGroupsFlags() throws IOException {
		ArrayList<Group> groups = new ArrayList<>();
		ArrayList<Flag> flags = new ArrayList<>();
		for(Group group : data.getGroups()) {
			for(Flag flag : group.getFlags()) {
				groups.add(group);
				flags.add(flag);
			}		}
		String[][] content = new String[groups.size()][4];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {groups.get(i).getName(), groups.get(i).getType(), flags.get(i).getFlag(), flags.get(i).getType()};
		}
		writeFile(groups_flags, content);
	}
	/**
	 * Columns match readLevels: level, type.
	 */
	public void writeLevels() throws IOException {
		Level[] levels = data.getLevels();
		String[][] content = new String[levels.length][2];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {levels[i].getLevel(), levels[i].getType()};
		}
		writeFile(this.levels, content);
	}
	/**
	 * Pairs every level with each of its flags in the column order readLevelsFlags expects.
	 */
	public void writeLevelsFlags() throws IOException {
		ArrayList<Level> levels = new ArrayList<>();
		ArrayList<Flag> flags = new ArrayList<>();
		for(Level level : data.getLevels()) {
			for(Flag flag : level.getFlags()) {
				levels.add(level);
				flags.add(flag);
			}		}
		String[][] content = new String[levels.size()][4];
		for(int i = 0; i < content.length; i++) {
			content[i] = new String[] {levels.get(i).getLevel(), levels.get(i).getType(), flags.get(i).getFlag(), flags.get(i).getType()};
		}
		writeFile(levels_flags, content);
	}
}
