package data;

import java.util.ArrayList;

/**
 * Holds the data of a single client.
 */
public class Client {
    public static final String IP = "Ip";
    public static final String NICK = "Nick";
    public static final String STEAM = "Steam ID";

    private final ArrayList<Flag> flags;
    private final ArrayList<Group> groups;
    private final ArrayList<String> ips;
    private final ArrayList<Level> levels;
    private final ArrayList<String> nicks;
    private final ArrayList<String> steams;

    private String name;
    private String email;
    private String password;
    private String notes;

    public Client(final String name) {
        this.name = name;

        this.password = null;
        this.email = null;
        this.notes = null;

        // Initialize the lists
        this.flags = new ArrayList<>();
        this.steams = new ArrayList<>();
        this.ips = new ArrayList<>();
        this.nicks = new ArrayList<>();
        this.groups = new ArrayList<>();
        this.levels = new ArrayList<>();
    }

    /**
     * Adds a flag to the flags array if it is not null and not already in it.
     * 
     * @param flag
     * @return True if added
     */
    public boolean addFlag(final Flag flag) {
        if (this.flags.contains(flag) || flag == null) {
            return false;
        }
        return this.flags.add(flag);
    }

    /**
     * Adds group to the group array if it is not null and not already in it.
     * 
     * @param group
     * @return True if added
     */
    public boolean addGroup(final Group group) {
        if (this.groups.contains(group) || group == null) {
            return false;
        }
        return this.groups.add(group);
    }

    /**
     * Adds the value to the IP array if it is not blank and not already in it.
     * 
     * @param ip
     * @return True if added
     */
    public boolean addIp(final String ip) {
        if (this.ips.contains(ip) || ip.equals("")) {
            return false;
        }
        return this.ips.add(ip);
    }

    /**
     * Adds the level to the array if it is not already in it and no level of its type is present.
     * 
     * @param level
     * @return True if added
     */
    public boolean addLevel(final Level level) {
        if (this.levels.contains(level) || level == null) {
            return false;
        } else if (this.getLevels(level.getType()).length > 0) {
            return false;
        }
        return this.levels.add(level);
    }

    /**
     * Adds the nick if it is not blank and not already in the array.
     * 
     * @param nick
     * @return True if added
     */
    public boolean addNick(final String nick) {
        if (this.nicks.contains(nick) || nick.equals("")) {
            return false;
        }
        return this.nicks.add(nick);
    }

    /**
     * Adds a Steam ID to the array if it is not already in the array and it is not blank.
     * 
     * @param steam
     * @return True if added
     */
    public boolean addSteam(final String steam) {
        if (this.steams.contains(steam) || steam.equals("")) {
            return false;
        }
        return this.steams.add(steam);
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * @return the flags
     */
    public Flag[] getFlags() {
        return this.flags.toArray(new Flag[this.flags.size()]);
    }

    /**
     * Gets all the flags with this type. Case sensitive.
     * 
     * @param type
     * @return the matching flags
     */
    public Flag[] getFlags(final String type) {
        final ArrayList<Flag> flags = new ArrayList<>();

        for (final Flag flag : this.flags.toArray(new Flag[this.flags.size()])) {
            if (type.equals(flag.getType())) {
                flags.add(flag);
            }
        }
        return flags.toArray(new Flag[flags.size()]);
    }

    /**
     * @return the group names
     */
    public String[] getGroupNames() {
        final ArrayList<String> names = new ArrayList<>();

        for (final Group group : this.getGroups()) {
            names.add(group.getName());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Gets the group names of the type. Case sensitive.
     * 
     * @param type
     * @return the matching group names
     */
    public String[] getGroupNames(final String type) {
        final ArrayList<String> names = new ArrayList<>();

        for (final Group group : this.getGroups(type)) {
            names.add(group.getName());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * @return the groups
     */
    public Group[] getGroups() {
        return this.groups.toArray(new Group[this.groups.size()]);
    }

    /**
     * Gets the groups that match the type.
     * 
     * @param type
     * @return the matching groups
     */
    public Group[] getGroups(final String type) {
        final ArrayList<Group> groups = new ArrayList<>();

        for (final Group group : this.groups.toArray(new Group[this.groups.size()])) {
            if (type.equals(group.getType())) {
                groups.add(group);
            }
        }
        return groups.toArray(new Group[groups.size()]);
    }

    /**
     * Gets the group by name and type.
     * 
     * @param name
     * @param type
     * @return the group, or null if not found
     */
    public Group getGroups(final String name, final String type) {
        for (final Group group : this.groups.toArray(new Group[this.groups.size()])) {
            if (type.equals(group.getType()) && name.equals(group.getName())) {
                return group;
            }
        }
        return null;
    }

    /**
     * @return the ips
     */
    public String[] getIps() {
        return this.ips.toArray(new String[this.ips.size()]);
    }

    /**
     * All the level names of the client.
     * 
     * @return the level names
     */
    public String[] getLevelNames() {
        final ArrayList<String> names = new ArrayList<>();

        for (final Level level : this.getLevels()) {
            names.add(level.getLevel());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Gets the level names of the type. Case sensitive.
     * 
     * @param type
     * @return the matching level names
     */
    public String[] getLevelNames(final String type) {
        final ArrayList<String> names = new ArrayList<>();

        for (final Level level : this.getLevels(type)) {
            names.add(level.getLevel());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * @return the levels
     */
    public Level[] getLevels() {
        return this.levels.toArray(new Level[this.levels.size()]);
    }

    /**
     * Gets the levels by type.
     * 
     * @param type
     * @return the matching levels
     */
    public Level[] getLevels(final String type) {
        final ArrayList<Level> levels = new ArrayList<>();

        for (final Level level : this.levels.toArray(new Level[this.levels.size()])) {
            if (type.equals(level.getType())) {
                levels.add(level);
            }
        }
        return levels.toArray(new Level[levels.size()]);
    }

    /**
     * Gets the level by level name and type.
     * 
     * @param level
     * @param type
     * @return the level, or null if not found
     */
    public Level getLevels(final String level, final String type) {
        for (final Level lvl : this.levels.toArray(new Level[this.levels.size()])) {
            if (type.equals(lvl.getType()) && level.equals(lvl.getLevel())) {
                return lvl;
            }
        }
        return null;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets all of the nicks from the client.
     * 
     * @return the nicks
     */
    public String[] getNicks() {
        return this.nicks.toArray(new String[this.nicks.size()]);
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Gets the Steam IDs.
     * 
     * @return the Steam IDs
     */
    public String[] getSteams() {
        return this.steams.toArray(new String[this.steams.size()]);
    }

    /**
     * If the user has the flag.
     * 
     * @param flag
     * @return True if the flag is present
     */
    public boolean hasFlag(final Flag flag) {
        if (this.flags.contains(flag)) {
            return true;
        }
        return false;
    }

    /**
     * Remove flag.
     * 
     * @param flag
     * @return True if removed
     */
    public boolean removeFlag(final Flag flag) {
        return this.flags.remove(flag);
    }

    /**
     * Remove group.
     * 
     * @param group
     * @return True if removed
     */
    public boolean removeGroup(final Group group) {
        return this.groups.remove(group);
    }

    /**
     * Removes the IP if it is found in the array.
     * 
     * @param ip
     * @return True if removed
     */
    public boolean removeIp(final String ip) {
        return this.ips.remove(ip);
    }

    /**
     * Removes the level if it is in the array.
     * 
     * @param level
     * @return True if removed
     */
    public boolean removeLevel(final Level level) {
        return this.levels.remove(level);
    }

    /**
     * Removes the nick if it is in the array.
     * 
     * @param nick
     * @return True if removed
     */
    public boolean removeNick(final String nick) {
        return this.nicks.remove(nick);
    }

    /**
     * Removes the SteamID if it is in the array.
     * 
     * @param steam
     * @return True if removed
     */
    public boolean removeSteam(final String steam) {
        return this.steams.remove(steam);
    }

    /**
     * @param email
     *            the email to set
     */
    public void setEmail(final String email) {
        if (!email.equals("")) {
            this.email = email;
        } else {
            this.email = null;
        }
    }

    /**
     * Replaces the old flag with the new one.
     * 
     * @param oldFlag
     * @param newFlag
     */
    public void setFlags(final Flag oldFlag, final Flag newFlag) {
        if (this.flags.contains(oldFlag) && newFlag != null) {
            this.flags.set(this.flags.indexOf(oldFlag), newFlag);
        }
    }

    /**
     * @param flags
     *            the flags to set
     */
    public void setFlags(final Flag[] flags) {
        this.flags.clear();

        for (final Flag flag : flags) {
            this.addFlag(flag);
        }
    }

    /**
     * Replaces the old group with the new one.
     * 
     * @param oldGroup
     * @param newGroup
     */
    public void setGroups(final Group oldGroup, final Group newGroup) {
        if (this.groups.contains(oldGroup) && newGroup != null) {
            this.groups.set(this.groups.indexOf(oldGroup), newGroup);
        }
    }

    /**
     * @param groups
     *            the groups to set
     */
    public void setGroups(final Group[] groups) {
        this.groups.clear();

        for (final Group group : groups) {
            this.addGroup(group);
        }
    }

    /**
     * Set old IP with new IP.
     * 
     * @param oldIp
     * @param newIp
     */
    public void setIps(final String oldIp, final String newIp) {
        if (this.ips.contains(oldIp) && !newIp.equals("")) {
            this.ips.set(this.ips.indexOf(oldIp), newIp);
        }
    }

    /**
     * Sets the ips after clearing them.
     * 
     * @param ips
     */
    public void setIps(final String[] ips) {
        this.ips.clear();

        for (final String ip : ips) {
            this.addIp(ip);
        }
    }

    /**
     * Replaces the old level with the new one if both have the same type.
     * 
     * @param oldLevel
     * @param newLevel
     */
    public void setLevels(final Level oldLevel, final Level newLevel) {
        if (this.levels.contains(oldLevel) && newLevel != null && oldLevel.getType().equals(newLevel.getType())) {
            this.levels.set(this.levels.indexOf(oldLevel), newLevel);
        }
    }

    /**
     * @param levels
     *            the levels to set
     */
    public void setLevels(final Level[] levels) {
        this.levels.clear();

        for (final Level level : levels) {
            if (this.getLevels(level.getType()).length == 0) {
                this.addLevel(level);
            }
        }
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(final String name) {
        if (name != null && !name.equals("")) {
            this.name = name;
        }
    }

    /**
     * Sets the new nick.
     * 
     * @param oldNick
     * @param newNick
     */
    public void setNicks(final String oldNick, final String newNick) {
        if (this.nicks.contains(oldNick) && !newNick.equals("")) {
            this.nicks.set(this.nicks.indexOf(oldNick), newNick);
        }
    }

    /**
     * Sets the array to the one provided.
     * 
     * @param nicks
     */
    public void setNicks(final String[] nicks) {
        this.nicks.clear();

        for (final String nick : nicks) {
            this.addNick(nick);
        }
    }

    /**
     * @param notes
     *            the notes to set
     */
    public void setNotes(final String notes) {
        if (!notes.equals("")) {
            this.notes = notes;
        } else {
            this.notes = null;
        }
    }

    /**
     * @param password
     *            the password to set
     */
    public void setPassword(final String password) {
        if (!password.equals("")) {
            this.password = password;
        } else {
            this.password = null;
        }
    }

    /**
     * @param oldValue
     *            the value in the array to replace
     * @param newValue
     *            the new value
     */
    public void setSteams(final String oldValue, final String newValue) {
        if (this.steams.contains(oldValue) && !newValue.equals("")) {
            this.steams.set(this.steams.indexOf(oldValue), newValue);
        }
    }

    /**
     * Replaces the array with the new values.
     * 
     * @param steams
     */
    public void setSteams(final String[] steams) {
        this.steams.clear();

        for (final String steam : steams) {
            this.addSteam(steam);
        }
    }
}
