package com.jgoodies.skeleton.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jgoodies.skeleton.model.Document2;
import com.jgoodies.skeleton.model.SampleDocuments;
import com.jgoodies.skeleton.model.Section;

import org.junit.Test;

/**
 * A new project's tree is built from the sample document: the project node
 * first, then one node per section holding the section's tags and attributes.
 * (ApplicationModel.newProject cannot run here: its action maps need
 * hidden resource and system property names.)
 */
public class RootNodeTest {

    @Test
    public void sampleDocumentFillsTheTree() {
        Document2 doc = SampleDocuments.createSample();
        RootNode root = new RootNode(doc);

        // The one extra child is the project node, which comes before all section nodes.
        assertEquals(1 + doc.getSections().size(), root.getChildCount());
        assertSame(doc.getProject(), ((TreeItem) root.getChildAt(0)).getUserObject());
        for (int i = 0; i < doc.getSections().size(); i++) {
            Section section = doc.getSections().get(i);
            // Section i sits at child i + 1 because the project node holds index 0.
            TreeItem node = (TreeItem) root.getChildAt(i + 1);
            assertSame(section, node.getUserObject());
            // There is one node per section child, in the section's own order.
            assertEquals(section.getChildren().size(), node.getChildCount());
            for (int j = 0; j < node.getChildCount(); j++) {
                assertSame(section.getChildren().get(j),
                        ((TreeItem) node.getChildAt(j)).getUserObject());
                // The child must also link back to this section node as its parent.
                assertSame(node, node.getChildAt(j).getParent());
            }
        }
    }

}
