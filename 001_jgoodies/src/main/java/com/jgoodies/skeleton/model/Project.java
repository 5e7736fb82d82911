package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

/**
 * A Project model. Represents the abstraction of a Project that is employed
 * as part of a <tt>Document2</tt>. Holds the most
 * basic information concerning a Project, such as <i>name</i>, <i>version</i>,
 * <i>vendor</i> among other.
 */
public class Project extends i {
	private String author;
	private String contact;
	private String copyright;
	private String description;
	private String homepage;
	private String license;
	private String name;
	private String path;
	private String url;
	private String vendor;
	private String version;

	private static final String[] lookup = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};

	public static final String[] keys;

	static {
		keys = new String[]{
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),

				decode(toChars("")),

		};
	}

	/**
	 * Constructs a new Project.
	 */
	public Project(String name) {
		this.name = name;
	}

	// Accessor Methods ************************************************* */

	/**
	 * Returns the author name.
	 *
	 * @return this project's author name.
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * Returns the contact or maintainer name.
	 *
	 * @return this project's contact name.
	 */
	public String getContact() {
		return contact;
	}

	/**
	 * Returns the project's description.
	 *
	 * @return this project's description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the project's homepage name.
	 *
	 * @return this project's homepage name.
	 */
	public String getHomepage() {
		return homepage;
	}

	/**
	 * Returns the project's copyright name.
	 *
	 * @return this project's copyright name.
	 */
	public String getCopyright() {
		return copyright;
	}

	/**
	 * Returns the project's license name.
	 *
	 * @return this project's license name.
	 */
	public String getLicense() {
		return license;
	}

	/**
	 * Returns the project name. It may also be thought of as a title or nickname
	 * for a Project instance.
	 *
	 * @return this project name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the project's path name.
	 *
	 * @return this project's path name.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Returns the project's url name.
	 *
	 * @return this project's url name.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Returns the project's vendor name.
	 *
	 * @return this project's vendor name.
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * Returns the project's version name.
	 *
	 * @return this project's version name.
	 */
	public String getVersion() {
		return version;
	}

	// Mutator Methods ************************************************** */

	/**
	 * Sets the name of the project's author.
	 *
	 * @param author the project author name.
	 */
	public void setAuthor(String author) {
		String oldAuthor = getAuthor();
		this.author = author;
		a(lookup[5], oldAuthor, author);
	}

	/**
	 * Sets the description of the project.
	 *
	 * @param description the details about a project.
	 */
	public void setDescription(String description) {
		String oldDescription = getDescription();
		this.description = description;
		a(lookup[8], oldDescription, description);
	}

	/**
	 * Sets the name of the project's contact.
	 *
	 * @param contact the project contact name.
	 */
	public void setContact(String contact) {
		String oldContact = getContact();
		this.contact = contact;
		a(lookup[4], oldContact, contact);
	}

	/**
	 * Sets the project's homepage.
	 *
	 * @param homepage the project's homepage.
	 */
	public void setHomepage(String homepage) {
		String oldHomepage = getHomepage();
		this.homepage = homepage;
		a(lookup[0], oldHomepage, homepage);
	}

	/**
	 * Sets the project's copyright text.
	 *
	 * @param copyright the project copyright text.
	 */
	public void setCopyright(String copyright) {
		String oldCopyright = getCopyright();
		this.copyright = copyright;
		a(lookup[3], oldCopyright, copyright);
	}

	/**
	 * Sets the project's license text.
	 *
	 * @param license the project license text.
	 */
	public void setLicense(String license) {
		String oldLicense = getLicense();
		this.license = license;
		a(lookup[10], oldLicense, license);
	}

	/**
	 * Sets the title or nickname of the project.
	 *
	 * @param name the title or nickname of the project.
	 */
	public void setName(String name) {
		String oldName = getName();
		this.name = name;
		a(lookup[7], oldName, name);
	}

	/**
	 * Sets the path to the project.
	 *
	 * @param path the path of the project.
	 */
	public void setPath(String path) {
		String oldPath = getPath();
		this.path = path;
		a(lookup[2], oldPath, path);
	}

	/**
	 * Sets the url of the project.
	 *
	 * @param url the location as an URL to the project.
	 */
	public void setUrl(String url) {
		String oldUrl = getUrl();
		this.url = url;
		a(lookup[1], oldUrl, url);
	}

	/**
	 * Sets the vendor of the project.
	 *
	 * @param vendor the vendor of the project.
	 */
	public void setVendor(String vendor) {
		String oldVendor = getVendor();
		this.vendor = vendor;
		a(lookup[6], oldVendor, vendor);
	}

	/**
	 * Sets the version of the project.
	 *
	 * @param version the version of the project.
	 */
	public void setVersion(String version) {
		String oldVersion = getVersion();
		this.version = version;
		a(lookup[9], oldVersion, version);
	}

	// Overriding Superclass Behavior ************************************* */

	/**
	 * Returns a string representing the state of this component. This method
	 * is intended to be used only for debugging purposes.
	 *
	 * @return a string representation of this component's state
	 */
	@Override
	public String toString() {
		return super.toString() + ':' + getName();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 113);
		}
		return chars;
	}

	private static String decode(char[] value) {
		int length = value.length;
		char[] decodedChars = value;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 113;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
