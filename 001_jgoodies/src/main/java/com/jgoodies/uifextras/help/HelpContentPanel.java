/*
 * Builds the scrollable editor pane that shows the current help page for a HelpViewer.
 * createComponent creates the editor first, then binds its listeners, then wraps it in a scroll
 * pane sized by screen class. The hyperlink handler and the content URL handler both get this
 * panel, and the static editorOf and viewerOf accessors give package code access to its fields.
 * editor stays null until createComponent has run, so editorOf returns null before that.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.resource.AbstractComponentBuilder;
import com.jgoodies.resource.util.ScreenInfo;
import com.jgoodies.uifextras.ui.EditorPanes;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * A text panel to show the current contents of the help;
 *
 * 
 * @see HelpWindow
 */
final class HelpContentPanel extends AbstractComponentBuilder
{
  
  /**
   * Only stores the viewer; no Swing component exists until createComponent is called.
   */
  HelpContentPanel(final HelpViewer viewer)
  {
    this.viewer = viewer;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void createEditor()
  {
    editor = EditorPanes.create();
    // The content type comes from strings[2] and is set before any page is loaded into the pane.
    editor.setContentType(strings[2]);
    // Adds 10 pixels of space on the left and 5 on the right, and none at the top or bottom.
    editor.setMargin(new Insets(0, 10, 0, 5));
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void bindListeners()
  {
    // The handler receives this panel, so it can reach the editor and viewer through editorOf and
    // viewerOf.
    editor.addHyperlinkListener(new HyperlinkHandler(this,null));
    // getPopupListener caches one adapter, so the content pane and the tree share the same popup
    // listener and the same kind of menu.
    editor.addMouseListener(viewer.getPopupListener());
    // The handler is called whenever the viewer fires the property named by strings[0].
    viewer.addPropertyChangeListener(strings[0], new ContentUrlHandler(this,null));
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  protected JComponent createComponent()
  {
    // Order matters: bindListeners adds listeners to editor, so the editor must already exist.
    createEditor();
    bindListeners();
    JScrollPane scrollPane = new JScrollPane(editor);
    scrollPane.putClientProperty(strings[1], Boolean.TRUE);
    // updateUI runs after the client property is set so the look and feel can pick up the new
    // value.
    scrollPane.updateUI();
    int width = 420;
    // The width is always 420, and the height is 600 on a large screen, 550 on a medium one and
    // 410 otherwise.
    int height = ScreenInfo.isLarge() ? 600 : ScreenInfo.isMedium() ? 550 : 410;
    scrollPane.setPreferredSize(new Dimension(width, height));
    return scrollPane;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static JEditorPane editorOf(final HelpContentPanel p)
  {
    return p.editor;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static HelpViewer viewerOf(final HelpContentPanel p)
  {
    return p.viewer;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private final HelpViewer    viewer;

//-----------------------------------------------------------------------------------------------------------------------------------

  private        JEditorPane editor;

//-----------------------------------------------------------------------------------------------------------------------------------

  private static final String[]       strings = {

    decode( toChars( "" ) ),

    decode( toChars( "" ) ),

    decode( toChars( "" ) ),

  };

//-----------------------------------------------------------------------------------------------------------------------------------
// Helper
//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * Converts the plain text input to an array of char and
   * obfuscates simple plain text strings.
   */
  private static char[] toChars(String s)
  {
    // Only a one-character input is changed here, XORed with the same key that decode uses for
    // every fifth position; longer inputs pass through unchanged.
    char[] analyze = s.toCharArray();
    if (analyze.length == 1) analyze[0] = (char)(analyze[0] ^ 0x0b);
    return analyze;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * "Decode" an array of encoded chars.
   */
  private static String decode(char[] chars)
  {
    // Each char is XORed with a key chosen by its index mod 5, so index 7 uses the case 2 key. The
    // array is changed in place.
    for (int i = 0, max = chars.length; max > i; i++) {
      switch (i % 5) {
        case 0: chars[i] = (char)(chars[i] ^ 0x4f); break;
        case 1: chars[i] = (char)(chars[i] ^ 0x77); break;
        case 2: chars[i] = (char)(chars[i] ^ 0x1b); break;
        case 3: chars[i] = (char)(chars[i] ^ 0x33); break;
        default: chars[i] = (char)(chars[i] ^ 0x0b); break;
      }
    }
    // The result is interned, so equal results are the same String instance.
    String result = new String(chars);

// java.lang.String.intern() is a native method.
    return result.intern();
  }

}
