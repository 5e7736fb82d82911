/*
 * Builds a preview panel containing a tree, a table, text fields, two combo boxes, a spinner, a
 * button and a tabbed pane with option widgets. The content method b first calls buildComponents
 * to create and configure every widget field. It then places them in a two-row form: the tree, the
 * table and the options tab go in the first row, and six input components go in the second.
 * createOptionsTab puts the radio button, check box, label, vertical progress bar and slider into
 * a second form inside the first tab. The tree and table models are built from fixed text in the
 * strings table.
 */
package com.jgoodies.uifextras.lookselect;

import com.jgoodies.uifextras.util.ExtendedTable;
import com.jgoodies.uifextras.components.TwoToneBorder;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

final class SamplePanel extends com.jgoodies.c.n {

	/**
	 * Every widget field stays null until buildComponents runs, so b must call it before any
	 * layout code reads these fields.
	 */
	private JTree tree;
	private JTable table;
	private JScrollPane tableScroll;
	private JComponent nameField;
	private JComponent formattedField;
	private JComboBox editableCombo;
	private JComboBox listCombo;
	private JComponent spinner;
	private JButton button;
	private JRadioButton radioButton;
	private JCheckBox checkBox;
	private JLabel label;
	private JProgressBar progressBar;
	private JSlider slider;

	/**
	 * Labels, item texts and form layout specifications, all built once when the class loads.
	 */
	private static final String[] strings = { decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")) };

	private void buildComponents() {
		tree = new com.jgoodies.c.d.f(createTreeModel());
		// Rows are counted among the visible rows. If the root is shown and both folders are
		// collapsed, row 2 is the second folder, which then shows its six leaves.
		tree.expandRow(2);

		table = new ExtendedTable(createTableModel());
		// With auto-resize off, the preferred widths set below, 60 and 105 pixels, are kept
		// instead of being stretched to fit the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getColumnModel().getColumn(0).setPreferredWidth(60);
		table.getColumnModel().getColumn(1).setPreferredWidth(105);
		// Selects only the third of the five rows built by createTableModel.
		table.setRowSelectionInterval(2, 2);
		// Both scrollbar policies are NEVER, so the table shows only the rows and columns that fit
		// in the cell.
		tableScroll = new JScrollPane(table,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		radioButton = new JRadioButton(strings[0], true);
		// Turning off content-area filling lets the tab's background show behind the radio button
		// and the check box.
		radioButton.setContentAreaFilled(false);
		checkBox = new JCheckBox(strings[4], true);
		checkBox.setContentAreaFilled(false);
		label = new JLabel(strings[9]);
		// With the range 0 to 100 set below, a value of 50 draws the bar half full.
		final int value = 50;
		progressBar = new SampleProgressBar(this,
				JProgressBar.VERTICAL, 0, 100);
		progressBar.setValue(value);

		slider = new SampleSlider(this, JSlider.VERTICAL);
		slider.setOpaque(false);
		nameField = new JTextField(strings[7]);
		formattedField = new JFormattedTextField(strings[2]);
		editableCombo = new JComboBox<String>(new String[] { strings[3],
				strings[10], strings[6] });
		// Only this combo accepts typed text; listCombo allows a choice from its three fixed items
		// only.
		editableCombo.setEditable(true);
		listCombo = new JComboBox<String>(new String[] { strings[5], strings[6],
				strings[1] });
		spinner = new JSpinner();
		button = new JButton(strings[8]);
		button.setMnemonic('B');

	}

	/**
	 * Builds and answers this sample panel's content.
	 * 
	 * @return a component that represents this sample panel's content
	 */
	@Override
	protected JComponent b() {
		boolean localMl = LookConfigurationPanel.flag;
		buildComponents();
		// Column and row specifications come from strings 24 and 23; the cell positions below
		// assume they define at least 11 columns and 3 rows.
		com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[24], strings[23]);
		// The indices 1, 3, 5, 7, 9 and 11 given here are the same odd columns that the six
		// second-row components occupy.
		layout.a(new int[][] {
					{ 1, 3, 5, 7, 9, 11 }
				});
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layout);
		builder.a(BorderFactory.createCompoundBorder(new TwoToneBorder(
					1), com.jgoodies.b.b.a_2.h));

		com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
		// First row: the tree, the table and the options tab start at columns 1, 5 and 9, and each
		// gets 3 as a third argument. The second row below uses one odd column per component.
		builder.a(new JScrollPane(tree), cc.a(1, 1, 3));
		builder.a(tableScroll, cc.a(5, 1, 3));
		builder.a(createOptionsTab(), cc.a(9, 1, 3));
		builder.a(nameField, cc.a(1, 3));
		builder.a(formattedField, cc.a(3, 3));
		builder.a(editableCombo, cc.a(5, 3));
		builder.a(listCombo, cc.a(7, 3));
		builder.a(spinner, cc.a(9, 3));
		builder.a(button, cc.a(11, 3));
		// The finished panel comes from the builder only after all components have been added.
		JPanel panel = builder.o();
		if (localMl) {
			com.jgoodies.a.b.l.c_2++;
		}
		
		return panel;
	}

	private JComponent createOptionsTab() {
		com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[37], strings[39]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layout);
		// Empty border insets are 4 pixels top and bottom and 10 pixels left and right.
		builder.a(BorderFactory.createEmptyBorder(4, 10, 4, 10));
		// The builder's a(false) call is made before any component is added to this form.
		builder.a(false);

		com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(radioButton, cc.a(1, 1));
		builder.a(checkBox, cc.a(1, 2));
		builder.a(label, cc.a(1, 4));
		// The progress bar and the slider start in row 1 at columns 3 and 5 with the extra
		// arguments 1 and 4. The radio button, the check box and the label stay in column 1, rows
		// 1, 2 and 4.
		builder.a(progressBar, cc.a(3, 1, 1, 4));
		builder.a(slider, cc.a(5, 1, 1, 4));

		// The first tab holds the option form; the second holds only a single label.
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.add(strings[40], builder.o());
		tabbedPane.add(strings[41], new JLabel(
				strings[38]));
		return tabbedPane;
	}

	/**
	 * Root with two folders: the first holds three leaves and the second holds six.
	 */
	private TreeModel createTreeModel() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(strings[27]);

		DefaultMutableTreeNode folder1 = new DefaultMutableTreeNode(strings[32]);
		root.add(folder1);
		folder1.add(new DefaultMutableTreeNode(strings[34]));
		folder1.add(new DefaultMutableTreeNode(strings[33]));
		folder1.add(new DefaultMutableTreeNode(strings[36]));

		DefaultMutableTreeNode folder2 = new DefaultMutableTreeNode(strings[30]);
		root.add(folder2);
		folder2.add(new DefaultMutableTreeNode(strings[35]));
		folder2.add(new DefaultMutableTreeNode(strings[29]));
		folder2.add(new DefaultMutableTreeNode(strings[31]));
		folder2.add(new DefaultMutableTreeNode(strings[26]));
		folder2.add(new DefaultMutableTreeNode(strings[28]));
		folder2.add(new DefaultMutableTreeNode(strings[25]));

		return new DefaultTreeModel(root);
	}

	/**
	 * Five data rows of two columns each, with column names from strings 19 and 12;
	 * buildComponents selects the row at index 2.
	 */
	private TableModel createTableModel() {
		return new DefaultTableModel(new String[][] {
					{ strings[13], strings[14] },
					{ strings[16], strings[15] },
					{ strings[11], strings[22] },
					{ strings[20], strings[17] },
					{ strings[18], strings[21] },
				}, new String[] { strings[19], strings[12] });
	}

	/**
	 * Inverts a one-character input with a fixed key; other lengths pass through unchanged to
	 * decodeString.
	 */
	private static char[] toCharBuffer(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= '+';
		}
		return ret;
	}

	/**
	 * Applies an XOR to each character with a key that cycles every five positions and returns the
	 * interned string, so equal results share one instance.
	 */
	private static String decodeString(char[] cryptic) {
		for (int i = 0, n = cryptic.length; i < n; i++) {
			cryptic[i] ^= (char) ((i % 5) == 0 ? 'X' : (i % 5) == 1 ? ' ' : (i % 5) == 2 ? '|' : (i % 5) == 3 ? '3'
						: '+');
		}
		return new String(cryptic).intern();
	}

}
