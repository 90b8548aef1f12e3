/*
 * Holds a flag string with a description and a type string. Group and Level accept a Flag only
 * when its type equals their own type. Flag does not override equals, so lists of flags compare
 * Flag objects by identity.
 */
package data;

public class Flag {
	public static final String ADMIN = "Admin";
	public static final String IMMUNITY = "Immunity";
	
	private String description;
	private String flag;
	private String type;
	
	public Flag(String flag, String description, String type) {
		this.flag = flag;
		this.description = description;
		this.type = type;
	}
	public String getDescription() {
		return description;
	}
	public String getFlag() {
		return flag;
	}
	public String getType() {
		return type;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setType(String type) {
		this.type = type;
	}
}
