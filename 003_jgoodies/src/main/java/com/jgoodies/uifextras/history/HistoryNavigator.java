package com.jgoodies.uifextras.history;

import com.jgoodies.a.b.l;
import com.jgoodies.c.b.Application;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Provides actions and sub-menus to navigate back, next and home.
 */
public class HistoryNavigator<E> extends l {

	private final Action goBackAction;
	private final Action goNextAction;
	private final Action goHomeAction;
	private final JPopupMenu backMenu;
	private final JPopupMenu nextMenu;
	private final int historySize;

	private E current;
	private History<E> history;

	public static int mode;

	private static final String[] strings = { decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")) };
	private static final com.jgoodies.c.b.l logger = Application.a(HistoryNavigator.class);

	// Instance Creation ******************************************************

	/**
	 * Constructs a HistoryNavigator with the specified maximum history size and
	 * the given names for the actions.
	 * 
	 * @param historySize
	 *            the maximum size of the history maintained by this navigator
	 * @param goBackName
	 *            the name for the action that goes back
	 * @param goNextName
	 *            the name for the action that goes next
	 * @param goHomeName
	 *            the name for the action that goes home
	 */
	public HistoryNavigator(int historySize, String goBackName,
			String goNextName, String goHomeName) {
		super();
		int localMode = HistoryNavigator.mode;
		this.historySize = historySize;
		ActionMap actionMap = Application.a(this);
		this.goBackAction = actionMap.get(goBackName);
		this.goNextAction = actionMap.get(goNextName);
		this.goHomeAction = actionMap.get(goHomeName);
		backMenu = new JPopupMenu();
		backMenu.putClientProperty(strings[7], Boolean.TRUE);
		nextMenu = new JPopupMenu();
		nextMenu.putClientProperty(strings[7], Boolean.TRUE);
		resetHistory();
		if (localMode != 0) {
			l.c_2++;
		}
		
	}

	// Public API *************************************************************

	/**
	 * Returns the element that is considered as the start item.
	 * 
	 * @return the home element
	 */
	public E getCurrent() {
		return current;
	}

	/**
	 * Sets the specified element as home item and propagates an event.
	 * 
	 * @param current
	 *            the new home element
	 */
	public void setCurrent(E current) {
		Object oldHome = getCurrent();
		this.current = current;
		a(strings[6], oldHome, current);
	}

	/**
	 * Looks up and returns the history's current element without changing the
	 * history.
	 */
	public E peekCurrent() {
		return history.current();
	}

	/**
	 * Activates the given element. If it is not the same as the history's
	 * current element then it is selected and added to the history.
	 * 
	 * @param element
	 *            the element to be selected
	 */
	public void select(E element) {
		if (a(peekCurrent(), element))
			return;
		navigateTo(element);
	}

	/** Resets the history to an initial state. */
	public void resetHistory() {
		int localMode = mode;
		history = new History<E>(historySize);
		goBackAction.setEnabled(false);
		goNextAction.setEnabled(false);
		goHomeAction.setEnabled(false);
		if (l.c_2 != 0) {
			localMode++;
			mode = localMode;
		}
		
	}

	/** Navigates back one item, if possible. */
	@com.jgoodies.c.b.c(a = "history.goBack")
	public void goBack() {
		navigateTo(history.back());
	}

	/** Navigates next one item, if possible. */
	@com.jgoodies.c.b.c(a = "history.goNext")
	public void goNext() {
		navigateTo(history.forward());
	}

	/** Navigates to the home element. */
	@com.jgoodies.c.b.c(a = "history.goHome")
	public void goHome() {
		navigateTo(current);
	}

	public Action getGoBackAction() {
		return goBackAction;
	}

	public Action getGoNextAction() {
		return goNextAction;
	}

	public Action getGoHomeAction() {
		return goHomeAction;
	}

	/**
	 * Describes the given object focused in the history. Used to label item menu
	 * items of the back and the next button. By default, takes the given
	 * object's string representation and abbreviates it to 60 characters. May be
	 * overridden if another description format is appropriate.
	 * 
	 * @param item
	 *            the object to be described
	 * @return the item's description focused in the history
	 */
	protected String describe(E item) {
		return abbreviate(item.toString(), 60);
	}

	private String getBackLabel() {
		Object before = history.previous();
		return null == before ? logger.a(strings[9]) : logger.a(
				strings[8], describe((E) before));
	}

	private String getNextLabel() {
		Object next = history.next();
		return null == next ? logger.a(strings[3]) : logger.a(strings[2],
				describe((E) next));
	}

	private void navigateTo(E item) {
		if (null == item)
			return;
		history.add(item);
		populateMenu(backMenu, history.getBackEntries(), true);
		populateMenu(nextMenu, history.getForwardEntries(), false);
		updateActions();
		a(strings[5], null,
				item);
	}

	private static String abbreviate(String s, int max) {
		int length = s.length();
		if (length <= max)
			return s;

		// Otherwise abbreviate.
		int leftChars = max / 2;
		int rightChars = max - leftChars - 3;
		String left = s.substring(0, leftChars);
		String right = s.substring(length - rightChars, length);
		return left + "" + right;
	}

	private void updateActions() {
		Object home = peekCurrent();
		Object back = history.previous();
		Object next = history.next();
		String backLabel = getBackLabel();
		String nextLabel = getNextLabel();
		goBackAction.putValue(strings[0],
				backLabel);
		goBackAction.putValue(strings[1],
				backLabel);
		goNextAction.putValue(strings[0],
				nextLabel);
		goNextAction.putValue(strings[1],
				nextLabel);
		goBackAction.setEnabled(back != null);
		goNextAction.setEnabled(next != null);
		goHomeAction.setEnabled(current != null && !current.equals(home));
	}

	private void populateMenu(JPopupMenu menu, Iterator<E> entries, boolean backward) {
		int localMode = mode;
		menu.removeAll();
		for (int index = 1; entries.hasNext(); index++) {
			JMenuItem item = new JMenuItem(describe(entries.next()));
			item
					.putClientProperty(
							strings[4], Boolean.TRUE);
			item.addActionListener(new HistoryItemListener(this, index, backward));
			menu.add(item);
			if (localMode != 0)
				break;
		}
	}

	private void refreshMenus() {
		populateMenu(backMenu, history.getBackEntries(), true);
		populateMenu(nextMenu, history.getForwardEntries(), false);
		updateActions();
		a(strings[5], null,
				peekCurrent());
	}

	/** Gives the history item listeners access to the history. */
	static History historyOf(HistoryNavigator navigator) {
		return navigator.history;
	}

	/** Lets the history item listeners refresh the menus and actions. */
	static void refresh(HistoryNavigator navigator) {
		navigator.refreshMenus();
	}

	private static char[] toCharBuffer(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= 't';
		}
		return ret;
	}

	private static String decodeString(char[] cryptic) {
		for (int i = 0, n = cryptic.length; i < n; i++) {
			cryptic[i] ^= (char) ((i % 5) == 0 ? 'f' : (i % 5) == 1 ? 'X' : (i % 5) == 2 ? 'g' : (i % 5) == 3 ? 16 - 1
						: 't');
		}
		return new String(cryptic).intern();
	}

}
