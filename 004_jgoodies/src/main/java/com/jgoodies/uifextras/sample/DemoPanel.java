/*
 * Builds a sample panel filled with standard Swing components for previewing a look and feel. The
 * createComponent override first runs createComponents, which creates and configures every field,
 * then places them through layout and builder objects at numbered cell positions.
 * createOptionsPane adds a tabbed pane with a radio button, check box, label, progress bar and
 * slider. The tree and table contents come from createTreeModel and createTableModel, whose texts
 * are all taken by index from the strings table.
 */
package com.jgoodies.uifextras.sample;

import com.jgoodies.uifextras.components.ConfigurableTable;
import com.jgoodies.uifextras.components.EdgeBorder;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * A collection of standard Swing components.
 * 
 */

final class DemoPanel extends com.jgoodies.dialog.LazyComponent {

	private JTree tree;
	private JTable table;
	private JScrollPane tableScroll;
	private JComponent textField;
	private JComponent formattedField;
	private JComboBox comboBox;
	private JComboBox comboBox2;
	private JComponent spinner;
	private JButton button;
	private JRadioButton radioButton;
	private JCheckBox checkBox;
	private JLabel label;
	private JProgressBar progressBar;
	private JSlider slider;


	/**
	 * Must run before createComponent and createOptionsPane place the fields; otherwise those
	 * methods would add null components.
	 */
	private void createComponents() {
		tree = new com.jgoodies.swing.components.BoldTree(createTreeModel());
		// Expands whatever node is at row 2 at this point; if the root is shown and only the root
		// is expanded, that is the second folder.
		tree.expandRow(2);

		table = new ConfigurableTable(createTableModel());
		// Auto-resize is off so that the preferred widths of 60 and 105 pixels hold; because the
		// scroll pane shows no scrollbars, anything beyond the viewport is simply cut off.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getColumnModel().getColumn(0).setPreferredWidth(60);
		table.getColumnModel().getColumn(1).setPreferredWidth(105);
		// Selects the third row; the table model has five rows, so index 2 is in range.
		table.setRowSelectionInterval(2, 2);
		tableScroll = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		radioButton = new JRadioButton(strings[5], true);
		radioButton.setContentAreaFilled(false);
		checkBox = new JCheckBox(strings[7], true);
		checkBox.setContentAreaFilled(false);
		label = new JLabel(strings[6]);
		// Vertical, with range 0 to 100 and a start value of 50, the midpoint.
		progressBar = new ValueProgressBar(this, JProgressBar.VERTICAL, 0, 100);
		int proposedValue = 50;
		progressBar.setValue(proposedValue);
		// setOpaque(false), like setContentAreaFilled(false) on the buttons above, lets the tab
		// background show through.
		slider = new TransparentSlider(this, JSlider.VERTICAL);
		slider.setOpaque(false);

		textField = new JTextField(strings[10]);
		formattedField = new JFormattedTextField(strings[8]);
		comboBox = new JComboBox(new String[] { strings[4],
				strings[0], strings[2], });
		// Only the first combo box is editable; comboBox2 allows selection only.
		comboBox.setEditable(true);

		comboBox2 = new JComboBox(new String[] { strings[1],
				strings[2], strings[3], });
		spinner = new JSpinner();
		button = new JButton(strings[9]);
		button.setMnemonic('B');
	}

	@Override
	protected JComponent createComponent() {
		final int guard=SampleFlags.guard;
		// Fills every field first, since createOptionsPane, called below, reads the radio button,
		// check box, label, progress bar and slider.
		createComponents();

		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(strings[23], strings[24]);
		layout.a(new int[][] {
				{ 1, 3, 5, 7, 9, 11 }
		});
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
		builder.a(BorderFactory.createCompoundBorder(new EdgeBorder(0x01), com.jgoodies.c.b.a_2.h));

		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
		// Tree, table and options pane share the first row of cells; the six small controls follow
		// in row 3.
		builder.a(new JScrollPane(tree), cc.a(1, 1, 3));
		builder.a(tableScroll, cc.a(5, 1, 3));
		builder.a(createOptionsPane(), cc.a(9, 1, 3));
		builder.a(textField, cc.a(1, 3));
		builder.a(formattedField, cc.a(3, 3));
		builder.a(comboBox, cc.a(5, 3));
		builder.a(comboBox2, cc.a(7, 3));
		builder.a(spinner, cc.a(9, 3));
		builder.a(button, cc.a(11, 3));
		final JPanel panel=builder.o();
		if(guard!=0)
			com.jgoodies.b.b.i.c_2++;
		return panel;
	}

	/**
	 * The options panel becomes the first tab; the second tab holds only a label.
	 */
	private JComponent createOptionsPane() {
		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(strings[41], strings[38]);
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
		builder.a(BorderFactory.createEmptyBorder(4, 10, 4, 10));
		// Both tab contents are created eagerly here on every call, so each call returns a new
		// tabbed pane.
		builder.a(false);

		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
		builder.a(radioButton, cc.a(1, 1));
		builder.a(checkBox, cc.a(1, 2));
		builder.a(label, cc.a(1, 4));
		builder.a(progressBar, cc.a(3, 1, 1, 4));
		builder.a(slider, cc.a(5, 1, 1, 4));

		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.add(strings[37], builder.o());
		tabbedPane.add(strings[40], new JLabel(strings[39]));
		return tabbedPane;
	}

	/**
	 * The root holds two folders, with three leaves in the first and six in the second; all node
	 * texts are entries of strings.
	 */
	private TreeModel createTreeModel() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(strings[17]);
		DefaultMutableTreeNode folder1 = new DefaultMutableTreeNode(strings[13]);
		root.add(folder1);
		folder1.add(new DefaultMutableTreeNode(strings[12]));
		folder1.add(new DefaultMutableTreeNode(strings[22]));
		folder1.add(new DefaultMutableTreeNode(strings[19]));

		DefaultMutableTreeNode folder2 = new DefaultMutableTreeNode(strings[20]);
		root.add(folder2);
		folder2.add(new DefaultMutableTreeNode(strings[16]));
		folder2.add(new DefaultMutableTreeNode(strings[11]));
		folder2.add(new DefaultMutableTreeNode(strings[21]));
		folder2.add(new DefaultMutableTreeNode(strings[15]));
		folder2.add(new DefaultMutableTreeNode(strings[18]));
		folder2.add(new DefaultMutableTreeNode(strings[14]));
		
		DefaultTreeModel model=new DefaultTreeModel(root);
		return model;
	}

	/**
	 * Five rows of two cells plus two column names; the row count is what keeps
	 * setRowSelectionInterval(2, 2) valid.
	 */
	private TableModel createTableModel() {
		return new DefaultTableModel(new String[][] { { strings[33],
				strings[35], }, { strings[27],
				strings[25], }, { strings[26],
				strings[32], }, { strings[34],
				strings[31], }, { strings[30],
				strings[36], }, }, new String[] { strings[29],
				strings[28], });
	}
	/**
	 * Forty-two entries built at class load; every label, node, cell and layout argument above
	 * refers to one of them by position, so their order must stay fixed.
	 */
	private final static String[] strings = {
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))
			};

	/**
	 * Only a one-character string gets its char XORed with 0x65 before decrypt; others pass
	 * through unchanged.
	 */
	private static char[] toChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1) {
			ca[0] ^= 0x65;
		}
		return ca;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5 and returns the interned
	 * string.
	 */
	private static String decrypt(char[] encrypted) {
		char[] ca = encrypted;
		for (int i = 0, m = ca.length; i < m; i++) {
			char base = ca[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x57;
				break;
			case 1:
				key = 0x2f;
				break;
			case 2:
				key = 0x1f;
				break;
			case 3:
				key = 0x4a;
				break;
			default:
				key = 0x65;
			}
			ca[i] = (char) (base ^ key);
		}
		return new String(ca).intern();
	}
}
