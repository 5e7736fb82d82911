package com.jgoodies.uifextras.help;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Represents a set of help pages together with its title, start page,
 * ID map and tree of contents.
 *
 * @see HelpViewer
 */
public final class HelpSet {

    // Class Fields *********************************************************

	private static final String[] strings = {
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")) };

    private static Logger LOGGER = Logger.getLogger(strings[16]);

    // Instance Fields ******************************************************

    /**
     * Refers to the base URL that all relative map and toc locations
     * are resolved against.
     */
	private final URL baseUrl;

    /**
     * Maps each id to the URL of a page.
     */
	private final Map<String, URL> urlMap;

    /**
     * Contains the title of the help set.
     */
	private String title;

    /**
     * Stores the URL of the start page, which is used to initialize
     * the page history.
     */
	private URL currentUrl;

    /**
     * Represents the root node of the tree of contents.
     */
	private DefaultMutableTreeNode rootNode;


    // Instance Creation ****************************************************

    /**
     * Constructs a HelpSet given a base URL for the pages and index.
     * Tries to load the title, the start URL, the ID map and all toc nodes
     * from the document at the given base URL. Errors are logged as warnings.
     * The constructed HelpSet is empty in case the document can't be loaded.
     *
     * @param loader      the loader from the calling application; not used
     * @param baseUrl     the location of help set base docs
     */
    public HelpSet(ClassLoader loader, URL baseUrl) {
        this.baseUrl = baseUrl;
        this.urlMap  = new HashMap<String, URL>();
        loadDocument(baseUrl);
    }


    // Instance Creation ****************************************************

    /**
     * Creates and returns a single viewer instance on this help set.
     *
     * @return the viewer on this help set
     */
    public HelpManager createViewer() {
        return new HelpManager(this);
    }


    // Package Private Accessors ********************************************

    /**
     * Returns the URL of the start page.
     */
    URL getCurrentUrl() {
        return currentUrl;
    }

    TreeNode getRootNode() {
        return rootNode;
    }

    String getTitle() {
        return title;
    }

    /**
     * Returns the location of the help page for the given page id.<p>
     *
     * A message is logged for non-existing ids and null is returned.
     *
     * @param id   the unique id of the page whose URL is requested
     * @return the location of the help page for the given page id
     */
    URL getUrl(String id) {
        URL url = urlMap.get(id);
        if (null == url) {
        	LOGGER.warning(strings[17] + id + strings[18]);
        }
        return url;
    }


    // ToC Creation *********************************************************

    private DefaultMutableTreeNode createLeafNode(String title) {
        return new DefaultMutableTreeNode(TocItem.create(title));
    }

    private DefaultMutableTreeNode createNode(String title, String id) {
        return new DefaultMutableTreeNode(TocItem.create(title, getUrl(id)));
    }


    // Document Load and Parse **********************************************

    /**
     * Resolves the given relative URL. Returns <tt>null</tt> in case
     * of an error. Errors occur if the resulting URL has a wrong syntax.
     *
     * @param relativeUrl   the URL to resolve relative to the set base
     */
    private URL resolveUrl(String relativeUrl) {
        try {
            return new URL(baseUrl, relativeUrl);
        } catch (MalformedURLException e) {
        	LOGGER.warning(strings[15] + e.getLocalizedMessage());
        	return null;
        }
    }

    /**
     * Loads and parses the help set document at the given URL.
     */
    private void loadDocument(URL url) {
        Document doc = fetchDocument(url, strings[16]);
        if (doc != null) {
            parseDocument(doc);
        }
    }

    private void parseDocument(Document doc) {
        NodeList nodes = doc.getDocumentElement().getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equals(strings[20])) {
                readTitle(node);
            }
            if (nodeName.equals(strings[21])) {
                readStartUrl(node);
            }
            if (nodeName.equals(strings[19])) {
                readTocReferences(node);
            }
            if (HelpViewer.stateFlag) {
                break;
            }
        }
    }

    // Read the Title *******************************************************

    /**
     * Given the Node for the title element, reads the title.
     */
    private void readTitle(Node node) {
        title = getChildText(node);
    }


    // Load the URL Map *****************************************************

    /**
     * Given the Node that holds the start page id and the map references,
     * reads the start URL and loads the maps that can be used to look up
     * page URLs using an ID.
     *
     * @param mapsNode the Node that holds the start id and map references
     */
    private void readStartUrl(Node mapsNode) {
        String initialId = null;
        NodeList mapSets = mapsNode.getChildNodes();
        for (int i = 0; i < mapSets.getLength(); i++) {
            Node mapSet = mapSets.item(i);
            String nodeName = mapSet.getNodeName();
            if (nodeName.equals(strings[6])) {
                initialId = getChildText(mapSet);
            }
            if (nodeName.equals(strings[5])) {
                String mapLocation = getAttribute(mapSet, strings[7]);
                loadMap(mapLocation);
            }
            if (HelpViewer.stateFlag) {
                break;
            }
        }
        currentUrl = getUrl(initialId);
    }

    private void readTocReferences(Node node) {
        NodeList tocReferences = node.getChildNodes();
        for (int i = 0; i < tocReferences.getLength(); i++) {
            Node tocReference = tocReferences.item(i);
            if (tocReference.getNodeName().equals(strings[27])) {
                String dataLocation = getChildText(tocReference);
                loadToc(dataLocation);
            }
            if (HelpViewer.stateFlag) {
                break;
            }
        }
    }


    // Map File Loading  ****************************************************

    private void loadMap(String relativeUrl) {
        URL url = resolveUrl(relativeUrl);
        Document doc = fetchDocument(url, strings[9]);
        if (doc != null) {
            readMapEntries(doc);
        }
    }

    private void readMapEntries(Document doc) {
        NodeList nodes = doc.getDocumentElement().getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeName().equals(strings[8])) {
                readMapEntry(node);
            }
            if (HelpViewer.stateFlag) {
                break;
            }
        }
    }

    /**
     * Reads one map entry, stores the target and ID.
     */
    private void readMapEntry(Node node) {
        String id       = getAttribute(node, strings[0]);
        String target   = getAttribute(node, strings[24]);
        URL url         = resolveUrl(target);
        URL oldUrl = urlMap.put(id, url);
        // Check uniqueness.
        if (oldUrl != null) {
        	LOGGER.severe(strings[26] + node.getOwnerDocument().getNamespaceURI()
                    + strings[25] + id
                    + strings[23] + target);
        }
    }


    // Toc File Loading *****************************************************

    /**
     * Loads another toc document for the tree to be build.
     */
    private void loadToc(String relativeUrl) {
        URL url = resolveUrl(relativeUrl);
        Document doc = fetchDocument(url, strings[28]);
        if (doc != null) {
            buildTree(doc);
        }
    }


    // Tree Building ********************************************************

    /**
     * Creates the tree of contents from the DOM document. The root node
     * has no user object; all top-level items become children of the root.
     */
    private void buildTree(Document doc) {
        rootNode = new DefaultMutableTreeNode(null);
        addTreeNodes(doc.getDocumentElement(), rootNode);
    }

    /**
     * Recursively builds the tree of contents.
     */
    private void addTreeNodes(Node node, DefaultMutableTreeNode parentNode) {
        NodeList nodes = node.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node child = nodes.item(i);
            if (child.getNodeName().equals(strings[3])) {
                String title        = getAttribute(child, strings[2]);
                String target       = getAttribute(child, strings[4]);
                String id           = getAttribute(child, strings[0]);
                if (strings[1].equals(target)) {
                    DefaultMutableTreeNode node2 = createLeafNode(title);
                    parentNode.add(node2);
                    addTreeNodes(child, node2);
                    if (HelpViewer.stateFlag)
                        parentNode.add(createNode(title, id));
                } else {
                    parentNode.add(createNode(title, id));
                }
            }
            if (HelpViewer.stateFlag) {
                break;
            }
        }
    }


    // Document Fetching *****************************************************

    /**
     * Loads and parses the help document at the given URL. Can also be
     * used to load a toc subdocument. Returns <code>null</code> in case of
     * an error while an error message is logged.
     *
     * @param url     the URL used to load the document
     * @param message a part of the error message to be printed
     * @return the document on success, null otherwise
     */
    private static Document fetchDocument(URL url, String message) {
        Document doc = null;
        if (url == null) return doc;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setIgnoringComments(true);
        factory.setCoalescing(true);
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new HelpEntityResolver(null));
            String urlAsString = url.toExternalForm();
            doc = builder.parse(urlAsString);
        } catch (ParserConfigurationException e) {
            LOGGER.log(Level.WARNING, strings[10] + message
                    + strings[12], e);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, strings[11] + message
                    + strings[13] + url, e);
        } catch (SAXException e) {
            LOGGER.log(Level.WARNING, strings[14] + message
                    + strings[13] + url, e);
        }
        return doc;
    }


    // Helper Code **********************************************************

    private static String getTrimmedValue(Node node) {
        if (node == null || node.getNodeValue() == null) {
            return null;
        }

        String s = node.getNodeValue().trim();
        int nlIndex = s.indexOf("\n");
        if (nlIndex >= 0) {
            s = s.substring(0, nlIndex);
        }

        return s;
    }

    private static String getChildText(Node node) {
        return node == null ? null :
                getTrimmedValue(node.getFirstChild());
    }

    private static String getAttribute(Node node, String attrName) {
        Node attr = node.getAttributes().getNamedItem(attrName);
        return attr == null ? null :
                attr.getNodeValue();
    }

	// Helper Code **********************************************************

	/**
	 * Opens an input stream for the given resource name. Returns null if the
	 * resource does not exist or can't be opened; in the latter case logs the
	 * related exception.
	 * 
	 * @param name
	 *            the name of the resource to open
	 */
	private static InputStream openResourceStream(String name) {
		URL url = HelpSet.class.getResource(name);
		if (url != null) {
			try {
				return url.openStream();
			} catch (IOException e) {
				LOGGER.log(Level.INFO, strings[22] + url.toString(), e);
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Opens an input stream for the given resource name.
	 * 
	 * @param name
	 *            the name of the resource to open
	 */
	static InputStream openResource(String name) {
		return openResourceStream(name);
	}

	private static char[] xorChars(String s) {
		char[] password = s.toCharArray();
		if (password.length == 1)
			password[0] ^= 0x43;
		return password;
	}

	private static String xorString(char[] password) {
		int length = password.length;
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 67;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}

		return new String(password).intern();
	}
}
