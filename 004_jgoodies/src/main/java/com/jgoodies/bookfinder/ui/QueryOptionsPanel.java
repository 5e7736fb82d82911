/*
 * A dialog for editing a SearchFilter. It has a description header, a form of two check boxes and
 * two numeric fields, and a button bar. All four controls bind to buffered properties of one
 * PresentationModel whose trigger is the dialog result, so edits reach the filter only when that
 * trigger commits. buildBody calls buildLayout, which must call initFields first so the controls
 * exist before they are placed. The string table supplies the header texts, property names, layout
 * specs and texts.
 */
package com.jgoodies.bookfinder.ui;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.bookfinder.domain.SearchFilter;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.d.i.h;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.uifextras.widgets.DescriptionPanel;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public final class QueryOptionsPanel extends BaseDialog {
    /**
     * Resource lookup for this class, used only for the header icon.
     */
    private static final ResourceLocator logger = Application.getResourceMap(QueryOptionsPanel.class);
    /**
     * Wraps the filter with getResult() as the trigger channel, so the buffered models commit or
     * flush when the dialog result fires.
     */
    private final PresentationModel model;
    /**
     * Built at class load: 0 and 5 are the FormLayout column and row specs, 6 and 8 to 10 are
     * bound property names, 7 and 11 are check box texts, 12 to 14 feed the header, and 15 and 16
     * are BorderLayout positions.
     */
    private final static String[] strings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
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

    /**
     * These four controls stay null until initFields runs from buildLayout.
     */
    private JCheckBox sortCheckBox;
    private JComponent pageField;
    private JCheckBox exactCheckBox;
    private JComponent limitField;


    // Instance Creation ******************************************************

    /**
     * Creates the dialog for the given frame.
     *
     * @param owner the parent frame
     */
    public QueryOptionsPanel(Frame owner, SearchFilter webService) {
        super(owner);
        model = new PresentationModel<>(webService, getResult());
    }


    @Override
    protected JComponent buildHeader() {
        return new DescriptionPanel(strings[13],
                strings[14],
                logger.getIcon(strings[12]));
    }


    @Override
    protected JComponent buildBody() {
        JPanel content = new JPanel(new BorderLayout());
        // The form and the button bar need different BorderLayout positions, or the second add
        // would replace the first.
        content.add(buildLayout(), strings[16]);
        content.add(createButtonBar(), strings[15]);
        return content;
    }


    @Override
    protected void decorateContent(JComponent content) {
        h.e.a(content);
    }


    /**
     * Initializes all input fields and related components.
     */
    private void initFields() {
        // Each check box edits a buffered property, so toggling it changes only the buffer until
        // the trigger commits.
        sortCheckBox = BasicComponentFactory.createCheckBox(model.getBufferedModel(strings[9]),
                strings[11]);
        sortCheckBox.setMnemonic('p');

        exactCheckBox = BasicComponentFactory.createCheckBox(model.getBufferedModel(strings[8]),
                strings[7]);
        exactCheckBox.setMnemonic('y');

        // The minimum digit counts control padding: the page field shows at least one digit, while
        // the limit field pads to four, so 7 is shown as 0007.
        pageField = BasicComponentFactory.createFormattedTextField(model.getBufferedModel(strings[6]),
                createFormat(1));

        limitField = BasicComponentFactory.createFormattedTextField(model.getBufferedModel(strings[10]),
                createFormat(4));
    }


    private JComponent buildLayout() {
        // Must run before the builder adds the controls, or every add below would receive a null
        // component.
        initFields();
        FormLayout layout = new FormLayout(strings[0], strings[5]);
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Row 1 spans columns 1 to 8. Rows 3 and 5 share a pattern: a check box in column 2, text
        // in column 3 and a field in column 5, with extra text in column 7 on row 3 only.
        builder.b(strings[4], cc.xyw(1, 1, 8));
        builder.add(sortCheckBox, cc.xy(2, 3));
        builder.a(strings[2], cc.xy(3, 3));
        builder.add(pageField, cc.xy(5, 3));
        builder.a(strings[3], cc.xy(7, 3));
        builder.add(exactCheckBox, cc.xy(2, 5));
        builder.a(strings[1], cc.xy(3, 5));
        builder.add(limitField, cc.xy(5, 5));
        return builder.getPanel();
    }


    @Override
    protected void onWindowClose() {
        cancel();
    }

    /**
     * Creates and returns a number format for the specified format width.
     *
     * @param minIntDigits the minimum number of integer digits
     * @return a number format that ensures the minimum integer digits
     */
    private Format createFormat(int minIntDigits) {
        // Grouping is turned off so a value such as 1234 shows as 1234 rather than 1,234 in
        // locales that group digits.
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setMinimumIntegerDigits(minIntDigits);
        format.setGroupingUsed(false);
        return format;
    }

    /**
     * XORs each character in place with one of five keys, chosen by its position modulo 5, then
     * returns the interned string.
     */
    private static String decodeString(char mask[]) {
        for (int i = 0, length = mask.length; length > i; i++) {
            switch (i % 5) {
                case 0:
                    mask[i] = (char) (mask[i] ^ (char) 0x33);
                    break;
                case 1:
                    mask[i] = (char) (mask[i] ^ (char) 0x7f);
                    break;
                case 2:
                    mask[i] = (char) (mask[i] ^ (char) 0x1d);
                    break;
                case 3:
                    mask[i] = (char) (mask[i] ^ (char) 0x59);
                    break;
                default:
                    mask[i] = (char) (mask[i] ^ (char) 0x2c);
                    break;
            }
        }
        return (new String(mask)).intern();
    }

    /**
     * A one-character input gets an extra XOR with the fifth key; other lengths pass through
     * unchanged.
     */
    private static char[] decodeChars(String text) {
        char[] ret = text.toCharArray();
        if (ret.length == 1) {
            ret[0] ^= (char) 0x2c;
        }
        return ret;
    }


}
