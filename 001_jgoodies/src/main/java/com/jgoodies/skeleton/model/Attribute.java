package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

/**
 * An abstraction that holds the most basic information of an Attribute.
 */
public class Attribute extends i {
	private String alias;
	private String category;
	private String value;

	private static final String[] lookup = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};

	/**
	 * Constructs a new Attribute.
	 *
	 * @param value the value of the attribute.
	 */
	public Attribute(String value) {
		this.value = value;
	}

	// Accessor Methods ************************************************* */

	/**
	 * Returns the value of the attribute.
	 *
	 * @return this attribute's value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the alias of the attribute.
	 *
	 * @return this attribute's alias.
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Returns the category that this Attribute belongs to.
	 *
	 * @return this attribute's category.
	 */
	public String getCategory() {
		return category;
	}

	// Mutator Methods ************************************************** */

	/**
	 * Sets the value of the attribute.
	 *
	 * @param value the text associated with the attribute.
	 */
	public void setValue(String value) {
		String oldValue = getValue();
		this.value = value;
		a(lookup[0], oldValue, value);
	}

	/**
	 * Sets an alias for the attribute.
	 *
	 * @param alias the alias convenient for the attribute.
	 */
	public void setAlias(String alias) {
		String oldAlias = getAlias();
		this.alias = alias;
		a(lookup[2], oldAlias, alias);
	}

	/**
	 * Sets an category for the attribute.
	 *
	 * @param category the category that this Attribute belongs to.
	 */
	public void setCategory(String category) {
		String oldCategory = getCategory();
		this.category = category;
		a(lookup[1], oldCategory, category);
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
		return super.toString() + ':' + getValue();
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 59);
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
					key = 97;
					break;
				case 1:
					key = 2;
					break;
				case 2:
					key = 13;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 59;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
