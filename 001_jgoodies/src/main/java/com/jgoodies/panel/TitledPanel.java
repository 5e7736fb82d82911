/*
 * Builds a bordered panel that shows a header area and then the content. The header area stacks a
 * gradient header, which holds the title label, with an optional toolbar. The header, label and
 * toolbar panel are created once in buildHeader, and refreshColors recolors them when the active
 * state, the toolbar or the look and feel changes. Structure depends on child indices: in this
 * panel, child 0 is the header area and child 1 is the content; in the toolbar panel, child 0 is
 * the header and child 1 is the toolbar. Each setter fires a property change with the old and new
 * values.
 */
package com.jgoodies.panel;

import com.jgoodies.core.util.Flags;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * This component decorates its wrapped content with a header and an optional
 * toolbar.
 *
 * @see GradientPanel
 */
public class TitledPanel extends JPanel {

	/**
	 * The JPanel constructor calls updateUI before this field is assigned, so a null check on it
	 * tells updateUI whether construction has finished.
	 */
	private final JLabel titleLabel;

	/**
	 * refreshColors dereferences both this field and toolBarPanel, so buildHeader must run before
	 * any call to setActive or refreshColors.
	 */
	private GradientPanel header;

	private JPanel toolBarPanel;

	private boolean active = false;

	/**
	 * A shared flag that CardPanel, ExclusiveLayout and ShadowBorder read; when it is set, their
	 * loops stop after the first child. Each constructor that runs while Flags.COUNTER2 is set
	 * gives it the opposite of the value it had on entry.
	 */
	public static boolean toggled;

	private static final String[] strings = {
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")), decode(xorChars("")),
			decode(xorChars("")), decode(xorChars("")) };

	public TitledPanel() {
		this(strings[4]);
	}

	public TitledPanel(String title) {
		this(null, title, null, null);
	}

	public TitledPanel(Icon icon, String title) {
		this(icon, title, null, null);
	}

	public TitledPanel(Icon icon, String title, JToolBar toolBar,
			JComponent content) {

		super(new BorderLayout());
		boolean b = toggled;
		titleLabel = new JLabel(title, icon, SwingConstants.LEADING);
		// Order matters here. The header area is added before the content so getContent finds the
		// content at index 1, and buildHeader runs before setActive because refreshColors uses
		// header.
		JPanel headerPanel = buildHeader(titleLabel, toolBar);
		add(headerPanel, strings[13]);
		if (content != null)
			setContent(content);
		setBorder(new ShadowBorder(null));
		// During construction this sets the initial colors; it also fires a property change.
		setActive(true);
		refreshColors();
		if (Flags.COUNTER2)
			toggled = !b;
	}

	public Icon getIcon() {
		return titleLabel.getIcon();
	}

	public void setIcon(Icon newIcon) {
		Icon oldIcon = getIcon();
		titleLabel.setIcon(newIcon);
		firePropertyChange(strings[14], oldIcon, newIcon);
	}

	public String getTitle() {
		return titleLabel.getText();
	}

	public void setTitle(String newTitle) {
		String oldTitle = getTitle();
		titleLabel.setText(newTitle);
		firePropertyChange(strings[9], oldTitle, newTitle);
	}

	public JToolBar getToolBar() {
		// The toolbar panel gets the header first, at index 0, so only a toolbar added by
		// setToolBar can occupy index 1.
		return toolBarPanel.getComponentCount() > 1 ? (JToolBar) toolBarPanel
				.getComponent(1) : null;
	}

	public void setToolBar(JToolBar toolBar) {
		JToolBar oldToolBar = getToolBar();
		// Passing the current toolbar, or null when none is set, returns without firing an event.
		if (oldToolBar == toolBar)
			return;
		if (oldToolBar != null) {
			toolBarPanel.remove(oldToolBar);
		}
		if (toolBar != null) {
			// The new toolbar is made opaque, given a look-and-feel background and an empty border
			// before it is added beside the header.
			toolBar.setOpaque(true);
			toolBar.setBackground(UIManager.getColor(strings[12]));
			toolBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			toolBarPanel.add(toolBar, strings[11]);
		}
		refreshColors();
		firePropertyChange(strings[10], oldToolBar, toolBar);
	}

	public Component getContent() {
		return hasContent() ? getComponent(1) : null;
	}

	public void setContent(Component newContent) {
		Component oldContent = getContent();
		// The old content at index 1 is removed first, so the new content also lands at index 1
		// and at most one content child exists.
		if (hasContent()) {
			remove(oldContent);
		}
		add(newContent, strings[0]);
		firePropertyChange(strings[16], oldContent, newContent);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean newValue) {
		boolean oldValue = isActive();
		active = newValue;
		refreshColors();
		firePropertyChange(strings[15], oldValue, newValue);
	}

	private JPanel buildHeader(JLabel titleLabel, JToolBar toolBar) {
		header = new GradientPanel(new BorderLayout(), headerBackground(),
				null);
		titleLabel.setOpaque(false);
		header.add(titleLabel, strings[1]);
		header.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 1));

		toolBarPanel = new JPanel(new BorderLayout());
		toolBarPanel.add(header, strings[0]);
		setToolBar(toolBar);
		toolBarPanel.setBorder(new SeparatorBorder(null));

		toolBarPanel.setOpaque(false);
		return toolBarPanel;
	}

	private void refreshColors() {
		header.setBackground(headerBackground());
		// An inactive panel makes the header non-opaque, and GradientPanel then skips painting its
		// gradient.
		header.setOpaque(isActive());
		titleLabel.setForeground(colorFor(isActive()));
		toolBarPanel.repaint();
	}

	public void updateUI() {
		super.updateUI();
		// super.updateUI already runs inside the JPanel constructor, before the label and header
		// exist.
		if (titleLabel != null)
			refreshColors();
	}

	// Helper Code ************************************************************

	private boolean hasContent() {
		// Child 0 is always the header area, so a second child means content is present.
		return getComponentCount() > 1;
	}

	/**
	 * Looks up the primary key for the given state and falls back to a second key if the look and
	 * feel has no color for the first; the result can still be null.
	 */
	protected Color colorFor(boolean active) {
		String key = active ? strings[7] : strings[8];
		Color color = UIManager.getColor(key);
		if (color != null)
			return color;
		key = active ? strings[5] : strings[6];
		return UIManager.getColor(key);
	}

	protected Color headerBackground() {
		// Uses a second key as a fallback when the first has no color; the result can still be
		// null.
		Color bg = UIManager.getColor(strings[2]);
		return bg != null ? bg : UIManager.getColor(strings[3]);
	}

	// JGoodies String decoders
	private static char[] xorChars(String string) {
		// The fixed key 99 is applied only to input of exactly one character.
		return xorChars(string, 99);
	}

	private static char[] xorChars(String string, int key) {
		final char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= key;
		return chars;
	}

	private static String decode(char[] chars) {
		// Each char is XORed with a five-char key chosen by index modulo 5, and the result is
		// interned.
		for (int i = 0, len = chars.length; i < len; i++)
			chars[i] ^= "~=\u0010(c".charAt(i % 5);
		return new String(chars).intern();
	}
}
