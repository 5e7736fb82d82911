package com.jgoodies.uifextras.help;

/**
 * Tag type for the package-private constructors of
 * <code>TreeScrollListener</code>, <code>HelpTree</code>
 * and <code>HelpTreeCellRenderer</code>.
 * 
 */
class HelpTreePanelAccessTag {}
