package com.jgoodies.uifextras.ui;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 *  An extension of {@link HTMLEditorKit}
 *  that creates a HTML document with 
 *  asynchronous load priority set to -1, 
 *  which means the document is loaded synchronously.
 */
final class HtmlEditorKitAsync extends HTMLEditorKit {
    
    
    @Override
    public Document createDefaultDocument() {
        HTMLDocument document = 
            (HTMLDocument) super.createDefaultDocument();
        document.setAsynchronousLoadPriority(-1);
        return document;
    }

}
