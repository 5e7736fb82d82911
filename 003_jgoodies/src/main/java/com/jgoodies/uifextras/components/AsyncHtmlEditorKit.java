package com.jgoodies.uifextras.components;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Performs all HTML document loading synchronously.
 */
final class AsyncHtmlEditorKit extends HTMLEditorKit
{

    /**
     * Create a default doc like the superclass, but also
     * set the priority to -1. This makes all loading synchronous.
     */
    public Document createDefaultDocument()
    {
        HTMLDocument doc = (HTMLDocument) super.createDefaultDocument();
        doc.setAsynchronousLoadPriority(-1);
        return doc;
    }

}
