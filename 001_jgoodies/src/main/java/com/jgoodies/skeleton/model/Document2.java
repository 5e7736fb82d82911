package com.jgoodies.skeleton.model;

import com.jgoodies.a.b.i;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a file-based document that holds a project and its sections.
 */
public class Document2 extends i {
	private final Project project;
	private final List<Section> sections;

	private File file;
	private static final String lookup = decode(toChars(""));

	/**
	 * Constructs a new Document.
	 */
	public Document2(String name) {
		int count = Section.count;
		project = new Project(name);
		sections = new ArrayList<Section>();
		if (i.c_2)
			Section.count = ++count;
	}

	// Accessor Methods ************************************************* */

	/**
	 * Returns the Project instance that uses this document's contents.
	 *
	 * @return this document's project.
	 */
	public Project getProject() {
		return project;
	}

	/**
	 * Returns a <tt>List</tt> of sections that belong to this document.
	 *
	 * @return an unmodifiable <tt>List</tt> of sections from this document.
	 * @see List
	 */
	public List<Section> getSections() {
		return Collections.unmodifiableList(sections);
	}

	/**
	 * Returns this document's name: the file name if a file is set,
	 * otherwise a default name.
	 *
	 * @return the name of the document.
	 */
	public String getName() {
		return hasFile() ? file.getName() : lookup;
	}

	// Mutator Methods ************************************************** */

	public void addSection(Section child) {
		sections.add(child);
	}

	public boolean hasFile() {
		return file != null;
	}

	private void setFile(File file) {
		this.file = file;
	}

	// Static Creational Methods **************************************** */

	/**
	 * Creates a sample document and associates it with the given file.
	 */
	public static Document2 open(File source) {
		Document2 doc = SampleDocuments.createSample();
		doc.setFile(source);
		return doc;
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
			chars[0] = (char) (chars[0] ^ 124);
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
					key = 123;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 57;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 124;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}
}
