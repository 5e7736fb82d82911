/*
 * Builds one fixed sample document. createSample makes a Document2 named by a lookup entry and
 * fills its Project through configureProject. It then adds three Sections whose Tags and
 * Attributes come from createTag and createAttribute. Each caption, title and value comes from the
 * lookup table, which is built once at class load by passing each literal through toChars and then
 * decode. Shared defaults for summary, icon, hint, label, alias and category come from Strings.
 */
package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

/**
 * Creates sample <tt>Document2</tt> instances.
 */
public final class SampleDocuments {

	/**
	 * Indices 0 to 14 feed sections, tags and attributes in createSample, and 15 to 25 feed the
	 * eleven project setters, so the order of entries fixes which text lands in which field.
	 */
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
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
	};

	public static Document2 createSample() {
		int count = Section.count;

		Document2 doc = new Document2(lookup[2]);
		configureProject(doc.getProject());

		// The three sections get 1, 2 and 3 tags and 2, 2 and 1 attributes; each child list keeps
		// the order of the add calls, so tags come first in every section.
		Section subdoc1 = createSection(lookup[3]);
		subdoc1.addTag(createTag(lookup[7]));
		subdoc1.addAttribute(createAttribute(lookup[5]));
		subdoc1.addAttribute(createAttribute(lookup[9]));
		doc.addSection(subdoc1);

		Section subdoc2 = createSection(lookup[8]);
		subdoc2.addTag(createTag(lookup[1]));
		subdoc2.addTag(createTag(lookup[4]));
		subdoc2.addAttribute(createAttribute(lookup[10]));
		subdoc2.addAttribute(createAttribute(lookup[13]));
		doc.addSection(subdoc2);

		Section subdoc3 = createSection(lookup[11]);
		subdoc3.addTag(createTag(lookup[14]));
		subdoc3.addTag(createTag(lookup[12]));
		subdoc3.addTag(createTag(lookup[0]));
		subdoc3.addAttribute(createAttribute(lookup[6]));
		doc.addSection(subdoc3);

		if (count != 0)
			i.c_2 = !i.c_2;

		return doc;
	}

	// Helper Code ****************************************************** */

	private static void configureProject(Project project) {
		project.setName(lookup[24]);
		project.setVersion(lookup[19]);
		project.setVendor(lookup[16]);
		project.setLicense(lookup[22]);
		project.setUrl(lookup[17]);
		project.setDescription(lookup[21]);
		project.setAuthor(lookup[25]);
		project.setPath(lookup[15]);
		project.setContact(lookup[18]);
		project.setHomepage(lookup[23]);
		project.setCopyright(lookup[20]);
	}

	private static Section createSection(String title) {
		// Every section gets the same summary and icon name; only the title differs.
		Section subdoc = new Section(title);
		subdoc.setSummary(Strings.TAG_NAMES[0]);
		subdoc.setIconName(Strings.SECTION_TITLES[1]);
		return subdoc;
	}

	private static Tag createTag(String caption) {
		Tag tag = new Tag(caption);
		tag.setHint(Strings.ATTRIBUTE_NAMES[0]);
		tag.setLabel(Strings.TAG_NAMES[0]);
		// Sample tags are made visible, but nothing here sets the enabled flag, so it stays at its
		// default of false.
		tag.setVisible(true);
		return tag;
	}

	private static Attribute createAttribute(String value) {
		Attribute attr = new Attribute(value);
		attr.setAlias(Strings.ATTRIBUTE_NAMES[0]);
		attr.setCategory(Strings.TAG_NAMES[0]);
		return attr;
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			// Only a one-character input is changed, by XOR with 87; longer input reaches decode
			// as is.
			chars[0] = (char) (chars[0] ^ 87);
		}
		return chars;
	}

	private static String decode(char[] value) {
		int length = value.length;
		char[] decodedChars = value;
		for (int i = 0; i < length; i++) {
			int key;
			// The key cycles with the index modulo 5: index 7 gives 7 % 5 = 2, so that character
			// is XORed with 57.
			switch (i % 5) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 57;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 87;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		// The array passed in is overwritten in place, and interning makes equal results share one
		// String instance.
		return new String(decodedChars).intern();
	}
}
