package com.jgoodies.uifextras.panels;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.uifextras.ui.ComponentFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * Presents product information: a version label, the edition and host,
 * a further label and a link to the website.
 */
public class AboutPanel extends com.jgoodies.c.n {


    private static final ResourceMap log;
    static {
        log = Application.a(AboutPanel.class);
    }

    // Components ********************************************************************************

    private JComponent versionLabel;
    private JComponent hostLabel;
    private JComponent linkLabel;

    // Content Creation ************************************************************************


    /**
     * Creates the labels used by {@link #g()}.<br>
     * Initializes fields {@link #versionLabel}, {@link #hostLabel} and {@link #linkLabel}.
     */
    protected void createLabels() {
        versionLabel = ComponentFactory.createLabel(log.a(strings[11]) + ' ' + log.a(strings[10]));
        hostLabel = ComponentFactory.createTextArea(buildHostText());
        linkLabel = ComponentFactory.createWrappedTextArea(log.a(strings[12]));
    }

    @Override
    protected JComponent g() {
        createLabels();
        com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(
                strings[8],
                strings[9]);

        com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layout);
        builder.a(com.jgoodies.b.b.a.e_2);
        builder.a(false);
        // Sets the preferred size of the panel
        builder.o().setPreferredSize(com.jgoodies.d.i.h.e.a(410));

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        builder.a(versionLabel, cc.a(1, 1));
        builder.a(hostLabel, cc.a(1, 2));
        builder.a(linkLabel, cc.a(1, 4, strings[7]));
        builder.a(createLinkComponent(), cc.a(1, 6, strings[7]));
        if (com.jgoodies.a.b.i.c_2) {
            LicenseManager.launchCount += 1;
        }
        return builder.o();
    }

    /**
     * Creates and returns a {@link JComponent} to show a link, by default
     * a link label created by {@link ComponentFactory}.
     *
     * @return a {@link JComponent}
     */
    protected JComponent createLinkComponent() {
        return ComponentFactory.createHeaderLabel(getSiteUrl());
    }

    /**
     * Returns the URL of the <b>w</b>ebsite, by default
     * read from the resources and passed to {@link #createLinkComponent()}.
     *
     * @return the <b>w</b>ebsite URL
     */
    protected String getSiteUrl() {
        return log.a(strings[6]);
    }

    /**
     * Creates and returns the edition and host text used by {@link #createLabels()} for {@link #hostLabel}.
     *
     * @return the text with edition and host name
     */
    private String buildHostText() {
        String baseLocation = log.a(strings[2]);
        String host = baseLocation;
        try {
            URL url = new URL(baseLocation);
            host = url.getHost();
        } catch (MalformedURLException e) {
            Logger.getLogger(strings[4]).warning(strings[1] + baseLocation);
        }
        String edition = log.a(strings[3]);
        return strings[5] + edition + strings[0] + host;
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 99;
        }
        return c;
    }
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 103; break;
                case 1: k = 111; break;
                case 2: k = 11; break;
                case 3: k = 47; break;
                default: k = 99;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }

}
