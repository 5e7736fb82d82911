package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A section of a <tt>Document2</tt>. A <tt>Section</tt> is composed of
 * a collection of <tt>Tag</tt>s and <tt>Attribute</tt>s.
 */
public class Section extends i {
	/**
	 * Holds the tags and attributes of this section.
	 */
	private final List children;
	private long duration;
	private String footer;
	private String header;
	private String iconName;
	private String subtitle;
	private String summary;
	private String title;
	private String tooltip;
	public static int count = 0;

	private static final String[] lookup = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};

	/**
	 * Constructs a new <tt>Section</tt> with the specified label.
	 *
	 * @param title the label of the <tt>Section</tt>.
	 */
	public Section(String title) {
		this.title = title;
		this.children = new ArrayList();
	}

	// Accessor Methods ************************************************* */

	/**
	 * Returns all the children contained here as an unmodifiable <tt>List</tt>.
	 *
	 * @return the collection of children.
	 * @see List
	 */
	public List getChildren() {
		return Collections.unmodifiableList(children);
	}

	public String getHeader() {
		return header;
	}

	public String getFooter() {
		return footer;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getIconName() {
		return iconName;
	}

	public String getSummary() {
		return summary;
	}

	public long getDuration() {
		return duration;
	}

	public String getTooltip() {
		return tooltip;
	}

	public String getTitle() {
		return title;
	}

	// Mutator Methods ************************************************** */

	/**
	 * Adds the specific <tt>Tag</tt> to the list of children.
	 *
	 * @param tag the tag to be added.
	 */
	public void addTag(Tag tag) {
		children.add(tag);
	}

	/**
	 * Adds the specific <tt>Attribute</tt> to the list of children.
	 *
	 * @param attr the attribute to be added.
	 */
	public void addAttribute(Attribute attr) {
		children.add(attr);
	}

	public void setTitle(String title) {
		String oldTitle = getTitle();
		this.title = title;
		a(lookup[3], oldTitle, title);
	}

	public void setSubtitle(String subtitle) {
		String oldSubtitle = getSubtitle();
		this.subtitle = subtitle;
		a(lookup[7], oldSubtitle, subtitle);
	}

	public void setIconName(String iconName) {
		String oldIconName = getIconName();
		this.iconName = iconName;
		a(lookup[4], oldIconName, iconName);
	}

	public void setHeader(String header) {
		String oldHeader = getHeader();
		this.header = header;
		a(lookup[1], oldHeader, header);
	}

	public void setFooter(String footer) {
		String oldFooter = getFooter();
		this.footer = footer;
		a(lookup[2], oldFooter, footer);
	}

	public void setDuration(long duration) {
		long oldDuration = getDuration();
		this.duration = duration;
		a(lookup[0], oldDuration, duration);
	}

	public void setSummary(String summary) {
		String oldSummary = getSummary();
		this.summary = summary;
		a(lookup[5], oldSummary, summary);
	}

	public void setTooltip(String tooltip) {
		String oldTooltip = getTooltip();
		this.tooltip = tooltip;
		a(lookup[6], oldTooltip, tooltip);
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
		return super.toString() + ':' + getTitle();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 94);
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
					key = 112;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 49;
					break;
				case 3:
					key = 96;
					break;
				default:
					key = 94;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
