/*
 * A PopupAdapter subclass that asks its HelpViewer for a newly built popup menu each time the
 * superclass needs one.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.uifextras.ui.PopupAdapter;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * A PopupAdapter that opens the popup menu of a HelpViewer.
 */
class HelpPopupAdapter extends PopupAdapter
{
  HelpPopupAdapter  (
    final HelpViewer viewer,
    final boolean    util)
  {
    super(util);
    this.viewer = viewer;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  protected JPopupMenu createPopupMenu(
    final MouseEvent event)
  {
    // Each call builds a new menu, so it shows the viewer's current title and the navigator's
    // current actions.
    return HelpViewer.popupMenuOf(viewer);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  final HelpViewer viewer;

}
