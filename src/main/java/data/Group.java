/*
 * Keeps a named, typed list of Flag objects in insertion order and admits only flags whose type
 * matches the group's. Because Flag uses identity equality, two flags with the same text still
 * count as different entries.
 */
package data;

import java.util.ArrayList;

public class Group {
	private final ArrayList<Flag> flags;
	private String name;
	private String type;

	public Group(String name, Flag[] flags, String type) {
		this(name, type);
		setFlags(flags);
	}

	public Group(String name, String type) {
		this.name = name;
		flags = new ArrayList<>();
		this.type = type;
	}

	public boolean addFlag(Flag flag) {
		// A null flag or a null group type throws here. A type mismatch or a duplicate returns
		// false and leaves the list unchanged.
		if (type.equals(flag.getType()) && !flags.contains(flag)) {
			return flags.add(flag);
		}
		return false;
	}

	public Flag[] getFlags() {
		return flags.toArray(new Flag[flags.size()]);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean hasFlag(Flag flag) {
		if (flags.contains(flag)) {
			return true;
		}
		return false;
	}

	public boolean removeFlag(Flag flag) {
		return flags.remove(flag);
	}

	public void setFlags(Flag oldFlag, Flag newFlag) {
		if (flags.contains(oldFlag)) {
			// The replacement skips addFlag's checks, so newFlag is stored even if its type
			// differs or it is already present.
			flags.set(flags.indexOf(oldFlag), newFlag);
		}
	}

	public void setFlags(Flag[] flags) {
		// Clears before re-adding, so rejected entries are silently dropped; for example, [a, a,
		// b] with b of another type leaves [a].
		this.flags.clear();
		for (Flag flag : flags) {
			addFlag(flag);
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

}
