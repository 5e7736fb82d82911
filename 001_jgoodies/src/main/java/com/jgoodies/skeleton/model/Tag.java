package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

/**
 * A tag with a caption, a label, a hint text and a visibility flag.
 */
public class Tag extends i {
	private boolean enabled;
	private boolean visible;
	private String caption;
	private String hint;
	private String label;

	private static final String[] lookup = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};

	/**
	 * Constructs a new Tag.
	 *
	 * @param caption the name of the tag.
	 */
	public Tag(String caption) {
		this.caption = caption;
	}

	// Accessor Methods ************************************************* */

	/**
	 * Returns the label of the tag.
	 *
	 * @return this tag's label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Returns the caption of the tag.
	 *
	 * @return this tag's name.
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Returns the hint text of the tag.
	 *
	 * @return this tag's hint text.
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * Checks if this Tag is enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Checks if this Tag is visible.
	 */
	public boolean isVisible() {
		return visible;
	}

	// Mutator Methods ************************************************** */

	/**
	 * Sets the label text of the tag.
	 *
	 * @param label the label text of the tag.
	 */
	public void setLabel(String label) {
		String oldLabel = getLabel();
		this.label = label;
		a(lookup[0], oldLabel, label);
	}

	/**
	 * Sets the caption of the tag.
	 *
	 * @param caption the caption of the tag.
	 */
	public void setCaption(String caption) {
		String oldCaption = getCaption();
		this.caption = caption;
		a(lookup[3], oldCaption, caption);
	}

	/**
	 * Sets the hint of the tag.
	 *
	 * @param hint the hint of the tag.
	 */
	public void setHint(String hint) {
		String oldHint = getHint();
		this.hint = hint;
		a(lookup[2], oldHint, hint);
	}

	/**
	 * Sets the visible flag of the tag.
	 *
	 * @param visible the value of the tag's visibility.
	 */
	public void setVisible(boolean visible) {
		boolean oldVisible = isVisible();
		this.visible = visible;
		a(lookup[1], oldVisible, visible);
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
		return super.toString() + ':' + getCaption();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 56);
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
					key = 106;
					break;
				case 1:
					key = 13;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 56;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
