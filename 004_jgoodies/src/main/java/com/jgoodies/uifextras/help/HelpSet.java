/*
 * Loads a help set from an XML file into a title, an id-to-URL map read from map files, and a
 * Swing tree of table-of-contents items built from TOC files. The constructor drives it all:
 * loadHelpSet parses the top file, and parseHelpSet hands each top-level element to readTitle,
 * readView or readMaps, which load further files resolved against baseUrl. TOC leaves resolve
 * their ids through urlsById while the tree is built, so map files must be loaded before TOC
 * files. Parse and URL failures are logged and the affected file is skipped, leaving its field
 * null rather than throwing.
 */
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
 * A facade that abstracts the parsing of a help set file.
 */
public final class HelpSet {
	
	/**
	 * Assigned in the static block below strings, because the logger name comes from that array
	 * and static initializers run in textual order.
	 */
	private static Logger LOG;

    private final URL                     baseUrl;
    /**
     * Filled by registerMap; values are resolved against baseUrl and can be null when an href
     * could not be turned into a URL.
     */
    private final Map<String, URL> urlsById;

    /**
     * The help set's title, or {@code null} if it has no title.
     */
    private String title;

    /**
     * The HTML URL that refers to the home page.
     */
    private URL homeUrl;

    /**
     * Presents the table of contents in terms of tree nodes.
     */
    private DefaultMutableTreeNode tocRoot;


    // Instance Creation ******************************************************

    public HelpSet(ClassLoader classLoader, URL baseUrl) {
        super();
        this.baseUrl = baseUrl;
        this.urlsById = new HashMap<String, URL>();
        // Parsing runs inside the constructor, so baseUrl and urlsById must be assigned before
        // this call.
        loadHelpSet(baseUrl);
    }

    public HelpViewer createViewer() {
        // Each call builds a new viewer with its own controller and frame for this help set.
        return new HelpViewer(this);
    }


    // Package Access *********************************************************

    URL getHomeUrl() {
        return homeUrl;
    }

    TreeNode getTocRoot() {
        return tocRoot;
    }

    String getTitle() {
        return title;
    }

    /**
     * For an unknown id this logs a warning and returns null, which callers then store as the home
     * URL or a link target.
     */
    URL getPageUrl(String id) {
        URL pageUrl = urlsById.get(id);
        if (null == pageUrl)
            LOG.warning(strings[1] + id + strings[2]);
        return pageUrl;
    }

    // Helper Code ************************************************************

    private DefaultMutableTreeNode createNode(String title) {
        return new DefaultMutableTreeNode(TocItem.createLeaf(title));
    }

    private DefaultMutableTreeNode createLinkNode(String title, String id) {
        // The id is looked up at this moment, so a TOC file read before the matching map file gets
        // links with null URLs.
        return new DefaultMutableTreeNode(TocItem.createLinked(title, getPageUrl(id)));
    }

    private URL toUrl(String href) {
        try {
            // A relative href such as a bare file name resolves to a sibling of the help set file.
            return new URL(baseUrl, href);
        } catch (MalformedURLException e) {
            LOG.warning(strings[14] + e.getLocalizedMessage());
            // The null then reaches parseXml, which returns null at once, so the referenced file
            // is skipped.
            return null;
        }
    }

    // Load Help Set **********************************************************

    private void loadHelpSet(URL hsUrl) {
        // The second argument only names the document in log messages.
        Document hsDom = parseXml(hsUrl, strings[0]);
        if (hsDom != null)
            parseHelpSet(hsDom);
    }

    private void parseHelpSet(Document hsDom) {
        NodeList nodes = hsDom.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            String name = node.getNodeName();
            // Children with any other name, including whitespace text nodes, fall through and are
            // ignored.
            if (name.equals(strings[23])) {
                readTitle(node);
                continue;
            } else if (name.equals(strings[22])) {
                readView(node);
                continue;
            } else if (name.equals(strings[21])) {
                readMaps(node);
                continue;
            }
        }
    }

    private void readTitle(Node node) {
        title = getChildText(node);
    }

    private void readView(Node node) {
        String mapFile = null;
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            String name = n.getNodeName();
            if (name.equals(strings[10]))
                mapFile = getChildText(n);
            else if (name.equals(strings[9]))
                loadMapFile(getAttribute(n, strings[11]));
        }
        // The lookup runs after the loop, so a map file listed after the id element still feeds
        // it; without an id element, mapFile stays null and a null key is looked up.
        this.homeUrl = getPageUrl(mapFile);
    }

    private void readMaps(Node node) {
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeName().equals(strings[13]))
                loadTocFile(getChildText(n));
        }
    }

    // Read Mapping File ******************************************************

    private void loadMapFile(String mapFileHref) {
        Document mapFileDom = parseXml(toUrl(mapFileHref), strings[3]);
        if (mapFileDom != null)
            parseMapFile(mapFileDom);
    }

    private void parseMapFile(Document mapFileDom) {
        NodeList children = mapFileDom.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeName().equals(strings[28]))
                registerMap(node);
        }
    }

    private void registerMap(Node mapNode) {
        String id = getAttribute(mapNode, strings[18]);
        String href = getAttribute(mapNode, strings[27]);
        // put returns the replaced value, so a duplicate id is logged as severe and the later href
        // wins.
        if (urlsById.put(id, toUrl(href)) != null)
            LOG.severe(strings[24] + mapNode.getOwnerDocument().getNamespaceURI() + strings[26] + id + strings[25] + href);
    }

    // Read Table of Contents File ********************************************

    private void loadTocFile(String tocFileHref) {
        Document tocFileDom = parseXml(toUrl(tocFileHref), strings[20]);
        if (tocFileDom != null)
            parseTocFile(tocFileDom);
    }

    private void parseTocFile(Document tocFileDom) {
        // Each TOC file replaces the root, so with several TOC entries only the last one parsed
        // survives; the root itself holds no user object.
        this.tocRoot = new DefaultMutableTreeNode(null);
        Node tocRootElement = tocFileDom.getDocumentElement();
        readTocItems(tocRootElement, tocRoot);
    }

    private void readTocItems(Node parent, DefaultMutableTreeNode parentNode) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Text nodes and elements with other names are skipped.
            if (!node.getNodeName().equals(strings[15]))
                continue;
            String title = getAttribute(node, strings[17]);
            String type = getAttribute(node, strings[19]);
            String targetId = getAttribute(node, strings[18]);
            // The constant comes first in equals, so a missing type attribute (null) takes the
            // leaf branch instead of throwing.
            if (strings[16].equals(type)) {
            	// Introduce a parent node without link
            	DefaultMutableTreeNode subParent = createNode(title);
            	parentNode.add(subParent);
            	// Recursion depth follows the nesting of matching elements in the TOC file.
            	readTocItems(node, subParent);
            } else { // A "leaf".
            	parentNode.add(createLinkNode(title, targetId));
            }
        }
    }


    // Static Helper Code *****************************************************

    private static Document parseXml(URL url, String documentName) {
        if (url == null) return null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing merges CDATA into adjacent text, so getChildText sees the whole text in the
        // first child node.
        factory.setIgnoringComments(true);
        factory.setCoalescing(true);
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new HelpEntityResolver( null));
            // Entity lookups, such as a DTD reference, go through HelpEntityResolver rather than
            // the parser's default.
            return builder.parse(url.toExternalForm());
        } catch (ParserConfigurationException e) {
            LOG.log(Level.WARNING, strings[6] + documentName + strings[8], e);
        } catch (IOException e) {
            LOG.log(Level.WARNING, strings[7] + documentName + strings[4] + url, e);
        } catch (SAXException e) {
            LOG.log(Level.WARNING, strings[5] + documentName + strings[4] + url, e);
        }
        // Reached only after one of the three failures above was logged.
        return null;
    }

    private static String getNodeText(Node node) {
        // Element nodes have no value, so passing one yields null.
        if (node == null || node.getNodeValue() == null) return null;
        String text = node.getNodeValue().trim();

        // Cut off any additional text on multiple lines. Handles the case
        // <id>First line
        // Second line</id>
        int endl = text.indexOf("\n");
        // Example: "  intro\n  more " trims to "intro\n  more" and is cut to "intro".
        if (endl >= 0) {
            text = text.substring(0, endl);
        }
        return text;
    }

    private static String getChildText(Node node) {
        // Only the first child is read; text after a nested element is ignored.
        return (node == null) ? null : getNodeText(node.getFirstChild());
    }

    private static String getAttribute(Node node, String attrName) {
        Node n = node.getAttributes().getNamedItem(attrName);
        // A missing attribute gives null, never an empty string.
        return (n == null) ? null : n.getNodeValue();
    }

    private static InputStream openResource(String name) {
        // Class.getResource resolves a name without a leading slash relative to this class's
        // package.
        URL url = HelpSet.class.getResource(name);
        if (url != null) {
            try {
                return url.openStream();
            } catch (IOException e) {
                // The failure is logged at INFO and null is returned, so callers must handle a
                // missing stream.
                LOG.log(Level.INFO, strings[12] + url.toString(), e);
            }
        }
        return null;
    }

    static InputStream getResourceStream(String name) {
        return openResource(name);
    }

	private static final String[] strings = new String[] 
			{ decodeString(encodeChars("")),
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
			  decodeString(encodeChars("")),
			  decodeString(encodeChars("")) };

	static {
		LOG = Logger.getLogger(strings[0]);
	}


	private static char[] encodeChars(String string) 
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1) 
		{// insert some obfuscation
			chars[0] ^= '=';
		}
		return chars;
	}

	/**
	 * Decodes XOR'ed chars to an interned string.
	 */
	private static String decodeString(char[] key) 
	{
		int max = key.length;
		for (int i = 0; i < max; i++) {
			key[i] ^= switch (i % 5) 
					{
						case 0 -> 25; 
						case 1 -> 69;
						case 2 -> 109;
						case 3 -> 9;
						default -> 61;
					}; 
		}
		return new String(key).intern();
	}
    
}
