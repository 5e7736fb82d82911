package com.jgoodies.dialog;

import com.jgoodies.b.b.i;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.c.b.a_2;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.d.d.b;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.d.i.c;
import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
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

/**
 * <p>Extends {@link JDialog} to provide a convenient base class for your own dialog
 * application by implementing components and several button {@link Action}s.</p>
 * 
 * @see JDialog
 */
public abstract class BaseDialog extends JDialog{

    
    // Instance Fields ********************************************************

    /**
     * Holds the default dialog title, the caption of the buttons, and so on.  
     */
    private ResourceLocator resources;

    /**
     * Describes the default style for new instances.
     */
    private static d defaultStyle;
    
    /**
     * Describes the style of this instance.
     */
    private d style = getDefaultStyle();

    /**
     * Indicates if the dialog has been cancelled or not.
     */
    private boolean cancelled = false;

    /**
     * Holds the result for this dialog, accepted or rejected.
     */
    private ValueModel result = new com.jgoodies.b.e.p();

    private Action okAction;
    private Action cancelAction;
    private Action applyAction;
    private Action closeAction;

    /**
     * Used as an emtpy border.
     */
    protected static final Border contentBorder;

    protected static final Border barBorder;
    
    private static final String[] strings = {
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars(""))
    };
    
    static {
        defaultStyle = e.a;
        contentBorder = new EmptyBorder(12, 10, 10, 10);
        barBorder = new EmptyBorder(10, 6, 7, 6);
    }
    
    
    // Instance Creation ******************************************************
    
    /**
     * Constructs a modal <tt>Dialog</tt> using the default title 
     * and no parent. To create an owned <tt>Dialog</tt>, use one of the other 
     * constructors and pass an explicit parent. 
     */
    public BaseDialog() {
        this((Frame) null);
    }

    /**
     * Constructs a modal <tt>Dialog</tt> using the default title 
     * and the given <tt>owner</tt> as parent.
     * 
     * @param owner  the parent of this dialog
     */
    public BaseDialog(Frame owner) {
        this(owner, defaultTitle());
    }

    /**
     * Constructs a modal <tt>Dialog</tt> using the given <tt>title</tt>
     * and the <tt>owner</tt> as parent.
     * 
     * @param owner  the parent of this dialog
     * @param title  the frame's title
     */
    public BaseDialog(Frame owner, String title) {
        this(owner, title, true);
    }

    /**
     * Constructs a <tt>Dialog</tt> using the given <tt>title</tt>, 
     * the <tt>owner</tt> as parent and modality flag.
     * 
     * @param owner  the parent of this dialog
     * @param title  the frame's title
     * @param modal  the modality flag; modal dialogs block the user input
     *     to the other dialogs and frames
     */
    public BaseDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initWindow();
    }
    
    
    // Resource Management ****************************************************    
    
    /**
     * Looks up the default title in the resource map of this class.
     * 
     * @return the default title
     */
    private static String defaultTitle() {
        final ResourceLocator map = 
            Application.getResourceMap(BaseDialog.class);
        return map.getString(strings[6]);
    }
    
    /**
     * Returns the resource map for this concrete dialog class,
     * looked up on first access.
     * 
     * @return the resources for this dialog
     */
    public ResourceLocator getResources() {
        if (resources == null) {
            resources = Application.getResourceMap(getClass());
        }
        return resources;
    }
    
    /**
     * Translates the resource key to a locale-specific string value.
     * Logs warning message in case the key is invalid.
     * 
     * @param key   the resource key
     * @return  the locale-specific string value, or the key if it is missing
     */
    protected String translate(String key) {
        try {
            return getResources().getString(key);
        } catch (MissingResourceException e) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(Level.WARNING, strings[5], e);
            return key;
        }
    }
    
    
    // Dialog Style ***********************************************************
    
    /**
     * Returns the default style for all dialog instances.
     * 
     * @return the default style
     */
    public static d getDefaultStyle() {
        return defaultStyle;
    }
    
    /**
     * Returns the style for this dialog instance.
     * 
     * @return this dialog's style
     */
    public d getStyle() {
        return style;
    }
    
    // Key Bindings ***********************************************************
    
    /**
     * Binds the Esc key stroke to the cancel action. Called within
     * {@link #initContent()} if the dialog's style asks for it.
     */
    private void bindEscapeKey() {
        c.a(
            getRootPane(),
            getCancelAction(),
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    
    // Content Creation *******************************************************

    /**
     * Builds the content, installs it as content pane, packs the dialog
     * and configures its window policy. The content is made of two parts:
     * the body and an optional header.
     * 
     * @see #buildBody()
     * @see #buildHeader()
     * @see #decorateContent(JComponent)
     * @see JDialog#setContentPane(Container)
     * @see JDialog#pack()
     * @see #centerOnParent()
     */
    protected void initContent() {
        final int buildCountValue = LazyComponent.buildCount;
        final JComponent p = buildContent();
        if(EnvironmentInfo.thirdPropertyFirstMatch) {
            setBackground(p.getBackground());
        }
        decorateContent(p);
        setContentPane(p);
        pack();
        configureResizable();
        centerOnParent();
        if(getStyle().a()) {
            bindEscapeKey();
        }
        if (i.c_2 != 0) LazyComponent.buildCount = buildCountValue + 1;
    }


    /**
     * Builds and answers the content. In dialogs the content is usually made
     * of the body, and an optional header.
     * Returns the dialog's body if no header has been specified.
     * 
     * @return the dialog's contents
     */
    protected JComponent buildContent() {
        final JComponent body = buildBody();
        body.setBorder(getContentBorder());
        final JComponent bar = buildHeader();
        if (bar == null) {
            return body;
        } else {
            final JPanel content = new JPanel(new BorderLayout());
            content.add(bar, strings[7]);
            content.add(body, strings[8]);
            return content;
        }
    }
    
    /**
     * Builds and answers the header bar, by default <code>null</code>.
     * @return the header panel, maybe <code>null</code>.
     */
    protected JComponent buildHeader() {
        return null;
    }

    /**
     * Builds and answers the dialog's body.
     * 
     * @return the dialog's body JComponent
     */
    abstract protected JComponent buildBody();

    
    // Content Management *****************************************************

    public void showDialog() {
        initContent();
        cancelled = false;
        setVisible(true);
    }
    
    /**
     * Closes the dialog by calling {@link #dispose}.
     */
    public void close() {
        dispose();
    }

    /**
     * Indicates if the dialog has been cancelled.
     * 
     * @return <tt>true</tt> if cancelled; <tt>false</tt> otherwise
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    // Window Initialization **************************************************


    /**
     * Sets the default close operation to <tt>DO_NOTHING_ON_CLOSE</tt>
     * and registers a window listener that handles closing.
     * 
     * @see #onWindowClose()
     */
    protected void initWindow() {
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogWindowListener(this, null));
    }

    // Component Decoration ***************************************************

    /**
     * Called when the dialog's content has been built, before it is
     * set as content pane.
     * 
     * Does nothing by default. May be overridden to provide custom
     * decoration in subclasses.
     * 
     * @param c   the content to be decorated.
     */
    protected void decorateContent(JComponent c) {
    }

    protected Border getContentBorder() {
        return contentBorder;
    }
    
    // Window Policy **********************************************************

    /**
     * Configures the window as not resizable as the default implementation.
     */
    protected void configureResizable() {
        setResizable(false);
    }

    
    /**
     * Centers the dialog on its owner by calling 
     * {@link #setLocationRelativeTo(Component)}.
     * Invoked from {@link #initContent()}.
     * 
     * @see #setLocationRelativeTo(Component)
     */
    protected void centerOnParent() {
        setLocationRelativeTo(getParent());
    }

    
    // Controlling Execution *************************************************
    
    /**
     * Returns the value model that holds this dialog's result.
     * 
     * @return the result model
     */

    public final ValueModel getResult() {
        return result;
    }

    /**
     * Sets the {@link db} value to accepted ({@link Boolean#TRUE}).
     */
    protected final void markAccepted() {
        if (Boolean.TRUE.equals(getResult().getValue())) {
            getResult().setValue(null);
        }
        getResult().setValue(Boolean.TRUE);
    }

    /**
     * Sets the {@link db} value to rejected ({@link Boolean#FALSE}).
     */
    protected final void markRejected() {
        if (Boolean.FALSE.equals(getResult().getValue())) {
            getResult().setValue(null);
        }
        getResult().setValue(Boolean.FALSE);
    }

    /**
     * Creates and answers a custom button labeled with the given <code>text</code>,
     * and configured to this dialog.
     * Optionally the button is registered as default button.
     * 
     * The text given should already be translated i.e. internationalized.
     * 
     * @param text
     *        the action's text, already internationalized
     * @param defaultButton
     *        <code>true</code> to use as default button that's triggered by a
     *        enter key stroke in the dialog.
     * @return The button configured with the action.
     * @see JRootPane#setDefaultButton(JButton)
     */
    protected b createButton(
        String text,
        boolean defaultButton) {
        
        b b = new b(
                new DialogAction(this, strings[4], text, null));
        if (defaultButton) {
            registerDefaultButton(b);
        }
        return b;
    }


    /**
     * Creates and answers a button for the {@link #getOkAction() OK action}.
     * 
     * @return the Ok button 
     */
    protected b createOkButton() {
        return new b(getOkAction());
    }


    /**
     * Creates and answers a button for the {@link #getCancelAction() cancel action}
     * that doesn't verify the input of the focus owner.
     * 
     * @return the Cancel button 
     */
    protected b createCancelButton() {
        b b = new b(getCancelAction());
        b.setVerifyInputWhenFocusTarget(false);
        return b;
    }


    /**
     * Creates and answers a button for the {@link #getApplyAction() apply action}.
     * 
     * @param defaultButton  indicates if the button shall be registered
     *     as default button for the dialog
     * @return the Apply button 
     */
    protected b createApplyButton(boolean defaultButton) {
        b b = new b(getApplyAction());
        if (defaultButton) {
            registerDefaultButton(b);
        }
        return b;
    }


    /**
     * Creates and answers a button for the {@link #getCloseAction() close action}.
     * 
     * @param defaultButton  indicates if the button shall be registered
     *     as default button for the dialog
     * @return the close button
     */
    protected b createCloseButton(boolean defaultButton) {
        b b = new b(getCloseAction());
        if (defaultButton) {
            registerDefaultButton(b);
        }


        return b;
    }


    /**
     * May be overridden to register a specific button as default button.
     * 
     * @param b - the JButton to register as default button
     * @see JRootPane#setDefaultButton(JButton)
     */
    protected void registerDefaultButton(JButton b) {
        getRootPane().setDefaultButton(b);
    }


    /**
     * Creates and answers a button panel with the apply and cancel buttons.
     * 
     * @return the button panel
     */
    protected JComponent createApplyCancelPanel() {
        JPanel p = ButtonBarFactory.buildTwoButtonBar(
                createApplyButton(true),
                createCancelButton());
        p.setBorder(a_2.g);
        return p;
    }


    protected JComponent createButtonBar() {
        JPanel p = ButtonBarFactory.buildThreeButtonBar(
                createCloseButton(true),
                createCancelButton(),
                createOkButton());
        p.setBorder(a_2.g);
        return p;
    }


    // Actions ****************************************************************


    /**
     * Accepts the result, marks the dialog as not cancelled and closes it.
     */
    public void accept() {
        acceptResult();
        cancelled = false;
        close();
    }


    /**
     * Marks the result as accepted.
     */
    public void acceptResult() {
        markAccepted();
    }


    /**
     * Rejects the result, marks the dialog as cancelled and closes it.
     */
    public void cancel() {
        reject();
        cancelled = true;
        close();
    }


    /**
     * Marks the dialog as not cancelled and closes it.
     */
    public void finish() {
        cancelled = false;
        close();
    }


    /**
     * Called if the window is about to close, for example in response to
     * the window's Close button being pressed. By default this will cancel this dialog.
     */
    protected void onWindowClose() {
        cancel();
    }


    /**
     * Marks the result as rejected.
     */
    public void reject() {
        markRejected();
    }


    public Action getOkAction() {
        if (okAction == null) {
            okAction = new DialogAction(this, strings[3], translate(strings[2]), null);
        }
        return okAction;
    }


    public Action getCancelAction() {
        if (cancelAction == null) {
            cancelAction = new DialogAction(this, strings[10], translate(strings[9]), null);
        }
        return cancelAction;
    }


    public Action getApplyAction() {
        if (applyAction == null) {
            applyAction = new DialogAction(this, strings[0], translate(strings[1]), null);
        }
        return applyAction;
    }


    public Action getCloseAction() {
        if (closeAction == null) {
            closeAction = new DialogAction(this, strings[4], translate(strings[11]), null);
        }
        return closeAction;
    }
        

    // Private Helper Code ****************************************************

    private static char[] toXorChars(String arg) {
        char[] encryptedChars = arg.toCharArray();
        if(encryptedChars.length == 1) encryptedChars[0] ^= 0x5b;
        return encryptedChars;
    }
    
    private static String decryptChars(char[] encryptedChars) {
        char[] chars = encryptedChars;
        for(int i = 0, len = encryptedChars.length; i < len; i++) {
            int encryptionKey = 0xff;
            switch(i % 5) {
                case 0: encryptionKey = 0x56; break;
                case 1: encryptionKey = 0x61; break;
                case 2: encryptionKey = 0x16; break; 
                case 3: encryptionKey = 0x23; break;
                case 4: encryptionKey = 0x5b; break;
            }
            chars[i] = (char)(chars[i] ^ encryptionKey);
        }
        
        return String.valueOf(chars).intern();
    }

}
