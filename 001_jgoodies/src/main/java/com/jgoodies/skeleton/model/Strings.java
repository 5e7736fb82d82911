/*
 * Holds three public tables of shared texts, each also offered as an unmodifiable List, which
 * SampleDocuments uses as defaults. Entries are built at class load through toChars and decode,
 * with this class's own keys.
 */
package com.jgoodies.skeleton.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Strings {

	/**
	 * The first entry is used as written, without decode.
	 */
	public static final String[] SECTION_TITLES = {
			"",
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};


	public static final String[] ATTRIBUTE_NAMES = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};


	public static final String[] TAG_NAMES = {
			decode(toChars("")),
			decode(toChars("")),
	};

	/**
	 * Arrays.asList wraps the array without copying, so these lists reject add and set but still
	 * show writes made to the public arrays. They must stay below the arrays because static fields
	 * initialize in textual order.
	 */
	public static final List SECTION_TITLE_LIST =
			Collections.unmodifiableList(Arrays.asList(SECTION_TITLES));

	public static final List ATTRIBUTE_NAME_LIST =
			Collections.unmodifiableList(Arrays.asList(ATTRIBUTE_NAMES));

	public static final List TAG_NAME_LIST =
			Collections.unmodifiableList(Arrays.asList(TAG_NAMES));

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 6);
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
					key = 36;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 62;
					break;
				default:
					key = 6;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
