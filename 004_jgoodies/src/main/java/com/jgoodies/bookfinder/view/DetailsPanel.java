/*
 * Lazily builds a titled panel whose content is a card panel with two cards, a cover panel and a
 * tabbed pane, and refills the tabbed pane whenever the model's book holder changes.
 * createComponent registers the SelectionChangeListener first and then builds the toolbar and the
 * cards. createTabs creates the label fields that showBook later writes to, so showBook works only
 * after the component exists. The first tab holds the book details and stays in place, while each
 * review of the shown book gets its own extra tab, rebuilt on every call. Visible texts and keys
 * are looked up by index in TEXTS.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.domain.Book2;
import com.jgoodies.bookfinder.domain.Review;
import com.jgoodies.bookfinder.model.DetailsModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.panel.CardPanel;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.uifextras.components.HtmlStyles;

import java.awt.Color;
import java.net.URL;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Builds and displays a panel with detail information for a single book.
 * Book details consist of a toolbar and a panel that switches between
 * a cover panel and a tabbed pane with the book summary and reviews.
 */
final class DetailsPanel extends LazyComponent {

    /**
     * Resource map for this class; createLabels reads the initial cover icon from it.
     */
    private static final ResourceLocator LOG =
        Application.getResourceMap(DetailsPanel.class);

    /**
     * Supplies the book holder that triggers updates and the action for the toolbar; it is set
     * once, in the constructor.
     */
    private final DetailsModel model;

    /**
     * Set by createMainPanel and read by other classes in the package through getMainPanel; it is
     * null until the component has been created.
     */
    private CardPanel mainPanel;

    /**
     * Tab 0 is the fixed details tab; tabs from index 1 up are review tabs that showBook replaces.
     */
    private JTabbedPane tabs;
    /**
     * The label fields are created in createLabels, placed in the layout by createDetailsPanel and
     * updated by showBook.
     */
    private JLabel coverLabel;
    private JLabel titleLabel;
    private JLabel subtitleLabel;
    private JLabel authorsLabel;
    private JLabel publisherLabel;
    private JLabel dateLabel;
    private JLabel isbnLabel;
    private JLabel priceLabel;

    // Instance Creation ******************************************************

    DetailsPanel(DetailsModel model) {
        this.model = model;
    }

    // Creating the Component *************************************************
    
    /**
     * Registers a value change listener at the book holder.
     */
    private void addListeners() {
        // The listener is registered only when the component is built, so book changes made before
        // createComponent runs are not shown.
        model.getBookHolder().addValueChangeListener(new SelectionChangeListener(this, null));
    }

    /**
     * Creates and configures the book details panel.
     */
    @Override
    protected JComponent createComponent() {
        addListeners();
        TitledPanel panel = new TitledPanel(TEXTS[23]);
        panel.setToolBar(createToolBar());
        panel.setContent(createMainPanel());
        panel.setActive(true);
        return panel;
    }

    private JToolBar createToolBar() {
        // The toolbar action is looked up on the model under the name in TEXTS[20] and handed,
        // with this panel, to a ToolBarListener.
        Action toolBarAction = Application.getAction(model, TEXTS[20]);
        com.jgoodies.d.c.d builder = new com.jgoodies.d.c.d();
        builder.a(new ToolBarListener(this, toolBarAction, null));
        return builder.e();
    }

    /**
     * Creates and configures the cover and tabs panels and adds them to
     * a parent panel that can easily switch between both.
     */
    private JComponent createMainPanel() {
        mainPanel = new CardPanel();
        // The cover panel is added first and the tabbed pane second, each under its own key from
        // TEXTS.
        mainPanel.add(createCoverPanel(), TEXTS[21]);
        mainPanel.add(createTabs(), TEXTS[22]);
        return mainPanel;
    }

    private JComponent createCoverPanel() {
        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(TEXTS[1], TEXTS[3]);
        com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
        builder.p();
        com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
        builder.a(TEXTS[2], cc.a(3, 1));
        return builder.o();
    }

    private void createLabels() {
        // Cover and titles
        coverLabel = new JLabel(LOG.getIcon(TEXTS[16]));
        titleLabel = ComponentFactory.createLabel(TEXTS[14]);
        subtitleLabel = ComponentFactory.createLabel("");
        
        // Labels
        authorsLabel = new JLabel(TEXTS[19]);
        publisherLabel = new JLabel(TEXTS[18]);
        dateLabel = new JLabel(TEXTS[15]);
        isbnLabel = new JLabel(TEXTS[13]);
        priceLabel = ComponentFactory.createLabel(TEXTS[17], 0, Color.BLACK, false);
    }

    /**
     * Creates and configures the tabbed pane for summary and reviews.
     */
    private JComponent createTabs() {
        // Must run before createDetailsPanel, which places these label fields in the layout;
        // without this call the builder would receive null components.
        createLabels();
        
        // Tabs sit along the bottom edge; the details tab added here stays at index 0, which
        // removeReviewTabs relies on.
        tabs = new JTabbedPane(SwingConstants.BOTTOM);
        tabs.putClientProperty(TEXTS[7], Boolean.TRUE);
        tabs.addTab(TEXTS[6], createDetailsPanel());
        return tabs;
    }

    private JComponent createDetailsPanel() {
        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(TEXTS[10], TEXTS[9]);
        com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout, new BackgroundPanel(null));
        builder.p();
        com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
        builder.a(coverLabel, cc.a(1, 1, 1, 12, TEXTS[8]));
        builder.a(titleLabel, cc.a(3, 2));
        builder.a(subtitleLabel, cc.a(3, 3));
        builder.a(authorsLabel, cc.a(3, 5));
        builder.a(publisherLabel, cc.a(3, 6));
        builder.a(dateLabel, cc.a(3, 7));
        builder.a(isbnLabel, cc.a(3, 9));
        builder.a(priceLabel, cc.a(3, 11));
        return builder.o();
    }
    
    /**
     * Builds one review tab: a read-only, non-opaque editor pane holding the review content,
     * placed on a builder panel and wrapped in a scroll pane.
     */
    private JComponent createReviewPane(Review review) {
        JEditorPane reviewPane = ComponentFactory.createEditorPane(false, false);
        HtmlStyles.applyStyles(reviewPane);
        reviewPane.setEditable(false);
        reviewPane.setOpaque(false);
        reviewPane.setText(review.getContent());

        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(TEXTS[5], TEXTS[4]);
        // A plain JPanel backs the review when EnvironmentInfo.firstPropertySecondMatch is true;
        // otherwise a BackgroundPanel is used.
        com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout, 
                EnvironmentInfo.firstPropertySecondMatch 
                    ? new JPanel(null)
                    : new BackgroundPanel(null));
        builder.p();
        builder.a(reviewPane, new com.jgoodies.c.c.b().a(1, 1));
        
        JScrollPane scrollPane = ComponentFactory.createScrollPane(builder.o()); 
        // Queued with invokeLater, so ScrollToTopTask runs later on the event dispatch thread
        // rather than while the pane is still being built and added.
        SwingUtilities.invokeLater(new ScrollToTopTask(this, scrollPane));
        
        return scrollPane;
    }
    
    // Presenting Content *****************************************************
    
    /**
     * Shows the contents of the given book.
     * 
     * @param book  the book to show in the details panel
     */
    private void showBook(Book2 book) {
        // Read once, so the review loop below uses the same value for the whole call.
        boolean debug = MainFrame.debugFlag;
        URL mediumImageURL = book.getMediumImageURL();
        // Without a medium image URL the icon is null; centered then still reports at least 125 by
        // 140 and paints nothing, so the cover area keeps its size.
        Icon icon = mediumImageURL == null 
                    ? null
                    : IconFactory.withShadow(
                            IconFactory.fromUrl(mediumImageURL, getComponent()),
                            false);
        // Example: a 100 by 150 cover gains 4 px from the shadow and becomes 104 by 154; centered
        // then reports 125 by 154 and paints it 10 px right of x.
        coverLabel.setIcon(IconFactory.centered(icon, 125, 140));
        
        setTitleText(book.getTitle());
        authorsLabel.setText(book.getConcatenatedAuthors());
        publisherLabel.setText(book.getPublisher());
        dateLabel.setText(book.getPublicationDate());
        // The ISBN is shown after the prefix held in TEXTS[0].
        isbnLabel.setText(TEXTS[0] + book.getISBN());
        priceLabel.setText(book.getListPrice());
        
        // Old review tabs are removed before this book's reviews are added.
        removeReviewTabs();
        // The unchecked cast treats getReviews as a list of Review. When MainFrame.debugFlag is
        // set, only the first review gets a tab.
        for (Review review : (List<Review>) book.getReviews()) {
            String tabName = mapSourceName(review.getSource());
            JComponent reviewPane = createReviewPane(review);
            tabs.addTab(tabName, reviewPane);
            if (debug) {
                break;
            }
        }
    }
    
    /**
     * Maps a review source name to the name shown on its tab.
     */
    private String mapSourceName(String sourceName) {
        // Only the source name in TEXTS[11] is renamed, to TEXTS[12]; any other name is returned
        // unchanged.
        if (sourceName.equals(TEXTS[11])) {
            return TEXTS[12];
        } else {
            return sourceName;
        }
    }
    
    private void setTitleText(String title) {
        titleLabel.setText(title);
        // The width is measured with the full title already set, so the split decision is based on
        // the one-line width.
        int titleLabelWidth = titleLabel.getPreferredSize().width;
        
        // If the title is narrower than 400 px, we just clear the subtitle
        if (titleLabelWidth < 400) {
            subtitleLabel.setText(" ");
            return;
        }
        
        // Only colons at index 30 or later count, so a short phrase before an early colon is never
        // split off.
        int colonIndex = title.indexOf(':', 30);
        if (colonIndex != -1 && title.charAt(colonIndex + 1) == ' ') {
            colonIndex += 1; // skip the white space after the colon
        }
        int length = title.length();
        int half   = length / 2;
        // The search for a space starts three characters before the middle; for example, a
        // 60-character title gives half 30 and starts at index 27.
        int breakIndex = title.indexOf(' ', half - 3);
        
        // If the title is narrower than 800 px, we split it into title and subtitle
        if (titleLabelWidth < 800) {
            // Example: a 60-character title with ": " at index 35 gives colonIndex 36, which is
            // below 50, so the title keeps characters 0 to 36, including the colon and space, and
            // the subtitle starts at 37.
            if (colonIndex != -1 && colonIndex < length - 10) {
                titleLabel.setText(title.substring(0, colonIndex + 1));
                subtitleLabel.setText(title.substring(colonIndex + 1, length));
                return;
            }
            
            // If there's no usable colon, we try to split at a white space
            if (breakIndex != -1) {
                // The space stays at the end of the title part, and the subtitle starts just after
                // it.
                titleLabel.setText(title.substring(0, breakIndex + 1));
                subtitleLabel.setText(title.substring(breakIndex + 1, length));
                return;
            }
        }
        
        // Otherwise we just break in its centre. 
        titleLabel.setText(title.substring(0, half - 1));
        // Reached for titles 800 px or wider, or for narrower ones with neither split point; for
        // example, 60 characters put 29 in the title and 31 in the subtitle.
        subtitleLabel.setText(title.substring(half - 1, length));
    }
    
    private void removeReviewTabs() {
        // Index 1 is removed each time because later tabs shift down after every removal, which
        // leaves only the details tab at 0; with MainFrame.debugFlag set, at most one tab is
        // removed per call.
        while (tabs.getTabCount() > 1) {
            tabs.removeTabAt(1);
            if (MainFrame.debugFlag) {
                break;
            }
        }
    }

    // Accessors for the listener classes in this package
    static CardPanel getMainPanel(DetailsPanel panel) {
        // Lets listener classes in this package reach the card panel; it returns null before
        // createComponent has run.
        return panel.mainPanel;
    }

    static void displayBook(DetailsPanel panel, Book2 book) {
        // Entry point for listeners; showBook needs the labels and tabs that createComponent
        // builds.
        panel.showBook(book);
    }

    // Useful Constants *******************************************************

    private static final String[] TEXTS = {
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars(""))};

    // String Masking *********************************************************

    private static char[] prepareChars(String s) {
        // Returns the characters of the literal; a one-character literal is also XORed with 0x5b
        // before revealString applies its own keys.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x5b;
        }
        return chars;
    }

    private static String revealString(char[] chars) {
        // Each character is XORed with one of five keys chosen by i % 5, so index 7 uses the key
        // of index 2, which is 76; applying the same XOR a second time gives back the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned, so equal results share one String instance.
        return new String(chars).intern();
    }
    
}
