package com.jgoodies.uifextras.help;

/**
 * Tag type for the package-private constructors of
 * <code>HyperlinkHandler</code> and <code>PageChangeListener</code>.
 * 
 */
class HelpContentPanelAccessTag {}
