package com.jgoodies.uifextras.help;

/**
 * Tag type for the package-private constructors of
 * <code>TreeSelectionHandler</code> and <code>HistorySelectionHandler</code>.
 */
class HelpViewerAccessTag {}
