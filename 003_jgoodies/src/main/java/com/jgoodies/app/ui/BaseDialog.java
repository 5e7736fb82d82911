package com.jgoodies.app.ui;

import com.jgoodies.desktop.LookAndFeelKind;
import com.jgoodies.desktop.ResourceStyle;
import com.jgoodies.desktop.SystemInfo;
import com.jgoodies.app.framework.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.app.component.StyledButton;
import com.jgoodies.core.state.ProfileState;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.ButtonBarFactory;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public abstract class BaseDialog extends JDialog {
	private boolean confirmed = false;
	private ValueModel model = new ValueHolder();
	private ResourceMap resources;
	private ResourceStyle pageStyle = getDefaultStyle();
	private Action cancelAction;
	private Action yesAction;
	private Action noAction;
	protected static final Border contentBorder;
	protected static final Border buttonBarBorder;
	private static final String strings[] = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
	private static ResourceStyle style = LookAndFeelKind.TRUE;
	static {
		contentBorder = new EmptyBorder(12, 10, 10, 10);
		buttonBarBorder = new EmptyBorder(10, 6, 7, 6);
	}

	/**
	 * Constructs a <code>BaseDialog</code> with default title.
	 */
	public BaseDialog() {
		this((Frame) null);
	}

	/**
	 * Constructs a <code>BaseDialog</code> with default title, and the
	 * given frame as owner.
	 * 
	 * @param frame
	 *            the frame that this dialog depends on
	 */
	public BaseDialog(Frame frame) {
		this(frame, defaultTitle());
	}

	private static String defaultTitle() {
		return Application.getResources(BaseDialog.class)
			.getString(strings[9]);
	}

	/**
	 * Constructs a <code>BaseDialog</code> with the given title and the
	 * given frame as owner.
	 * 
	 * @param frame
	 *            the frame that this dialog depends on
	 * @param title
	 *            the dialog's title
	 */
	public BaseDialog(Frame frame, String title) {
		this(frame, title, true);
	}

	/**
	 * Constructs a <code>BaseDialog</code> with the title, the given
	 * frame as its owner, and the modality.
	 * 
	 * @param frame
	 *            the frame that this dialog depends on
	 * @param title
	 *            the dialog's title
	 * @param modal
	 *            modal / non-modal
	 */
	public BaseDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		installWindowListener();
	}

	/**
	 * Returns the resources of this dialog's view. Provides easy lookup for
	 * commonly used UI strings.
	 * 
	 * @return the resources of the view
	 */
	public ResourceMap getResources() {
		if (resources == null) {
			resources = Application.getResources(getClass());
		}
		return resources;
	}

	/**
	 * Returns a string for the given key as provided by this view's
	 * ResourceBundleWrapper. Falls back to the key if the resource is missing.
	 * 
	 * @param key
	 *            the key of the string resource
	 * @return the string identified by the given key
	 * 
	 * @see #getResources()
	 */
	protected String getString(String key) {
		try {
			return getResources().getString(key);
		} catch (MissingResourceException e) {
			Logger.getLogger(getClass().getName()).log(
					Level.WARNING,
					strings[8],
					e);
			return key;
		}
	}

	public static ResourceStyle getDefaultStyle() {
		return style;
	}

	public ResourceStyle getStyle() {
		return pageStyle;
	}

	private void installEscapeKey() {
		com.jgoodies.d.i.c.a(getRootPane(),
				getCancelAction(),
				KeyStroke.getKeyStroke(27, 0), 2);
	}

	/**
	 * Creates the dialog content, customizes and packs it, then configures
	 * and centers the dialog and installs the escape key if the style asks
	 * for it.
	 */
	protected void initialize() {
		int c = LazyComponent.updateCount;
		JComponent dialogContent = createContentPane();
		if (SystemInfo.IS_JAVA_1_5) {
			setBackground(dialogContent.getBackground());
		}
		customize(dialogContent);
		setContentPane(dialogContent);
		pack();
		configure();
		centerOnParent();
		if (getStyle().evaluate()) {
			installEscapeKey();
		}
		if (ProfileState.changeCount != 0) {
			c++;
			LazyComponent.updateCount = c;
		}
		
	}

	/**
	 * Creates and returns the content pane for this dialog; the content
	 * pane consists of the main component and an optional header row at
	 * the top. <code>initialize()</code> uses the returned panel as content
	 * pane.
	 * 
	 * @return the content pane for this dialog
	 */
	protected JComponent createContentPane() {
		JComponent main = createMainComponent();
		main.setBorder(getContentBorder());
		JComponent header = createHeader();
		if (header == null)
			return main;
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(header, strings[4]);
		panel.add(main, strings[5]);
		return panel;
	}

	/**
	 * Builds and returns the optional header component. The implementation
	 * in this class returns null; subclasses may override to generate a
	 * header.
	 * 
	 * @return the header component
	 */
	protected JComponent createHeader() {
		return null;
	}

	/**
	 * Creates and returns the dialog's main component, without an optional
	 * header.
	 * 
	 * @return the component that forms the central part of this dialog
	 */
	protected abstract JComponent createMainComponent();

	/**
	 * Initializes and shows the dialog.
	 */
	public void showDialog() {
		initialize();
		confirmed = false;
		setVisible(true);
	}

	/**
	 * Disposes the dialog.
	 */
	public void closeDialog() {
		dispose();
	}

	/**
	 * Returns the closing state of the dialog.
	 * 
	 * @return true if the dialog has been closed via
	 *         <code>okAndClose()</code>, false otherwise
	 */
	public boolean isConfirmed() {
		return confirmed;
	}

	// Initialization *********************************************************
	/**
	 * Disables the default close operation and installs the dialog's
	 * window listener.
	 */
	protected void installWindowListener() {
		setDefaultCloseOperation(0);
		addWindowListener(new DialogWindowListener(this, null));
	}

	/**
	 * Invoked by <code>initialize</code> between the creation of the content
	 * pane and the rest of the initialization. May be overridden by
	 * subclasses to customize components.
	 * @param dialogContent
	 *            the current dialog content
	 */
	protected void customize(JComponent dialogContent) {
	}

	/**
	 * Returns the content panel's border.
	 * 
	 * @return the border for the content panel
	 */
	protected Border getContentBorder() {
		return contentBorder;
	}

	/**
	 * This method is invoked in <code>initialize()</code> after the content
	 * pane has been packed; may be overridden by subclasses to change
	 * configuration options - for example: not-resizable.
	 * 
	 * @see #initialize()
	 */
	protected void configure() {
		setResizable(false);
	}

	/**
	 * Centers the dialog on the parent component.
	 */
	protected void centerOnParent() {
		setLocationRelativeTo(getParent());
	}

	// Confirmation Access ****************************************************
	/**
	 * Returns the model that allows to access the result of this dialog. It
	 * is set to <code>TRUE</code> when confirmed and to <code>FALSE</code>
	 * when cancelled.
	 * 
	 * @return the model that provides access to the dialog's result
	 */
	public final ValueModel getModel() {
		return model;
	}

	protected final void markConfirmed() {
		if (Boolean.TRUE.equals(getModel().getValue())) {
			getModel().setValue(null);
		}
		getModel().setValue(Boolean.TRUE);
	}

	protected final void markCancelled() {
		if (Boolean.FALSE.equals(getModel().getValue())) {
			getModel().setValue(null);
		}
		getModel().setValue(Boolean.FALSE);
	}

	// Providing Buttons *****************************************************
	// Create Button ***************************************************************
	protected StyledButton createButton(String label, boolean defaultButton) {
		StyledButton button = new StyledButton(new DialogAction(this,
				strings[2],	label));
		if (defaultButton) {
			useAsDefaultButton(button);
		}
		return button;
	}

	protected StyledButton createCloseButton2() {
		StyledButton button = new StyledButton(getCancelAction());
		button.setVerifyInputWhenFocusTarget(false);
		return button;
	}

	protected StyledButton createOkButton(boolean defaultButton) {
		StyledButton button = new StyledButton(getYesAction());
		if (defaultButton) {
			useAsDefaultButton(button);
		}
		return button;
	}

	protected StyledButton createNoButton(boolean defaultButton) {
		StyledButton button = new StyledButton(getNoAction());
		if (defaultButton) {
			useAsDefaultButton(button);
		}
		return button;
	}

	protected void useAsDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	// Create & Configure *****************************************************
	/**
	 * Creates and returns the dialog's standard button bar containing the
	 * no button and the close button.
	 * 
	 * @return the dialog's button bar
	 */
	protected JComponent createButtonBar2() {
		JPanel panel = ButtonBarFactory.buildTwoButtonBar(createNoButton(true), createCloseButton2());
		panel.setBorder(Borders.buttonBar);
		return panel;
	}

	public void okAndClose() {
		markOk();
		confirmed = true;
		closeDialog();
	}

	public void markOk() {
		markConfirmed();
	}

	public void cancelAndClose() {
		markCancel();
		confirmed = false;
		closeDialog();

	}

	public void discardAndClose() {
		confirmed = false;
		closeDialog();
	}

	protected void onEscape() {
		cancelAndClose();
	}

	public void markCancel() {
		markCancelled();
	}

	// Holding Actions *******************************************************
	public Action getCancelAction() {
		if (cancelAction == null) {
			cancelAction = new DialogAction(this, strings[0], getString(strings[1]));
		}
		return cancelAction;
	}

	public Action getYesAction() {
		if (yesAction == null) {
			yesAction = new DialogAction(this, strings[6], getString(strings[7]));
		}
		return yesAction;
	}

	public Action getNoAction() {
		if (noAction == null) {
			noAction = new DialogAction(this, strings[2], getString(strings[3]));
		}
		return noAction;
	}
    private static char[]  decodeChars(String s)
    {
        char chars[] = s.toCharArray();
        if(chars.length == 1)
            chars[0] ^= 38;
        return chars;
    }

    private static String decodeString(char chars[])
    {
        for(int i = 0; i < chars.length; i++)
            chars[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 38 : 124 : 28 : 76 : 78;

        return (new String(chars)).intern();
    }
}
