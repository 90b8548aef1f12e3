/*
 * Pairs an integer level with a typed Flag list, using the same type filter and identity checks as
 * Group. A level can be built from an int or from text. Text that fails to parse in the
 * constructor gives 0, while setLevel(String) keeps the current value.
 */
package data;

import java.util.ArrayList;

public class Level {
	private final ArrayList<Flag> flags;
	private Integer level;
	private String type;

	public Level(int level, Flag[] flags, String type) {
		// The delegated constructor sets type first, which setFlags needs because addFlag compares
		// each flag against it.
		this(level, type);
		setFlags(flags);
	}

	public Level(int level, String type) {
		this.level = level;
		flags = new ArrayList<>();
		this.type = type;
	}

	public Level(String level, Flag[] flags, String type) {
		this(level, type);
		setFlags(flags);
	}

	/**
	 * A null level throws NullPointerException from trim, which is not caught.
	 */
	public Level(String level, String type) {
		// parsed as base 10, unparsable text gives level 0
		try {
			this.level = Integer.parseInt(level.trim(), 10);
		} catch (NumberFormatException e) {
			this.level = 0;
		}
		flags = new ArrayList<>();
		this.type = type;
	}

	public boolean addFlag(Flag flag) {
		if (type.equals(flag.getType()) && !flags.contains(flag)) {
			return flags.add(flag);
		}
		return false;
	}

	public Flag[] getFlags() {
		return flags.toArray(new Flag[flags.size()]);
	}

	public String getLevel() {
		// Yields decimal text normalised by parsing, so " 07" given to the String constructor
		// comes back as "7".
		return level.toString();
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
			flags.set(flags.indexOf(oldFlag), newFlag);
		}
	}

	public void setFlags(Flag[] flags) {
		this.flags.clear();
		for (Flag flag : flags) {
			addFlag(flag);
		}
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLevel(String level) {
		try {
			// No trim is applied here, so " 5" fails to parse and the current level stays
			// unchanged; null also throws NumberFormatException and likewise changes nothing.
			this.level = Integer.valueOf(level);
		} catch (NumberFormatException e) {
		}
	}

	public void setType(String type) {
		this.type = type;
	}
}
