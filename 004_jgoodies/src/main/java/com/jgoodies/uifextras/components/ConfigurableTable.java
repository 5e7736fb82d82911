package com.jgoodies.uifextras.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.ui.CheckBoxCellEditor;

/**
 * A non-editable JTable that supports configurable colum alignments.
 */
public class ConfigurableTable extends JTable {

	private int[] columnAlignments = null;

	private int[] columnFlags      = null;

	private List<Integer> preferredWidthList;

	/**
	 * Constructs a non-editable table.
	 */
	public ConfigurableTable() {		
		configure();
	}

	/**
	 * Constructs a non-editable table that provides an initial value for the
	 * table model.
	 * 
	 * @param dm
	 *            a TableModel to use as the model
	 */
	public ConfigurableTable(final TableModel dm) {
		super(dm);
		configure();
	}

	protected void configure() {
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setDefaultRenderer(Object.class, createCellRenderer());
		setDefaultRenderer(Boolean.class, new CheckBoxRenderer());
		setDefaultEditor(Boolean.class, new CheckBoxCellEditor());
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
		setCellSelectionEnabled(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setEnabled(false);
	}

	private void applyColumnFlags() {
		if (null == columnFlags) {
			return;
		}
		for (int i = 0; i < getModel().getColumnCount(); i++) {			
			// flag 2 marks a column with a centered header
			if (columnFlags[i] == 2) {
				TableUtils.centerHeader(getColumnModel().getColumn(i));
			}			
		}
	}

	private void applyPreferredWidths() {
		if (null == preferredWidthList) {
			return;
		}
		for (int i = 0; i < getModel().getColumnCount(); i++) {			
			int prefWidth = preferredWidthList.get(i);
			if (prefWidth != -1) {
				getColumnModel().getColumn(i).setPreferredWidth(prefWidth);
			}			
		}
	}

	/**
	 * Creates and answers the <code>TableCellRenderer</code> for this table.
	 * <p>
	 * Derived classes may override to choose a different renderer and to
	 * configure the new instance.
	 */
	protected TableCellRenderer createCellRenderer() {
		return new AlignedCellRenderer();
	}

	/**
	 * Answers the alignment for the given column.
	 * 
	 * @param column
	 *            the column index to determine the alignment for
	 * @return the column alignment
	 */
	public int getColumnAlignment(final int column) {
		return columnAlignments == null ? SwingConstants.LEFT : columnAlignments[column];
	}

	public int getAlignment(int columnIndex) {
		return getColumnAlignment(columnIndex);
	}

	public void setPreferredWidths(final int[] preferredWidthArray) {
		final List<Integer> preferredWidthList = new ArrayList<Integer>();		
		for (int preferredWidth:preferredWidthArray) {
			preferredWidthList.add(Integer.valueOf(preferredWidth));			
		}
		setPreferredWidthList(preferredWidthList);
	}

	public void setPreferredWidthList(final List<Integer> preferredWidthList) {
		this.preferredWidthList = preferredWidthList;
	}

	/**
	 * Sets column flags, currently used to specify center headers.
	 * 
	 * @param columnFlags the flags per column
	 */
	public void setColumnFlags(final int[] columnFlags) {
		this.columnFlags = columnFlags;
	}

	@Override public void setModel(final TableModel dataModel) {
		super.setModel(dataModel);
		applyColumnFlags();
		applyPreferredWidths();
		revalidate();
	}

	@Override public void updateUI() {
		configureEnclosingScrollPane();
		super.updateUI();
		setRowHeight(computeRowHeight());
	}

	protected int computeRowHeight() {
		return Math.max(getFont().getSize() + 6, EnvironmentInfo.lowResolution ? 17 : 18);
	}

}
