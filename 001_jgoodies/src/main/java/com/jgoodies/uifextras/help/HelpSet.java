/*
 * Loads a help set from XML. It parses the help set file, reads its title, its view section (start
 * reference and map files) and its table of contents files, and builds an id-to-URL map and a
 * Swing tree of TocEntry nodes. All loading runs in the constructor. Parse failures are logged,
 * and the affected fields stay null instead of an exception being thrown. TOC link nodes look up
 * their ids through findUrl, so maps must be loaded before the TOC that uses them; the element
 * order in the help set file decides this. Relative references resolve against the help set URL.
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
 *  Reads a help set, its maps and its table of contents from XML files.
 */
public final class HelpSet {

    
    // Resources ***********************************************************
    private static final String[] strings = { 
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    	decode( toChars( "" ) ),
    };    

    /**
     * The logger is named by strings[0], which parseDocument also receives as the description of
     * the help set file.
     */
    private static Logger log = Logger.getLogger(strings[0]);

    
    /**
     * Serves as the context for new URL(base, ref), so a relative reference such as "map.xml"
     * resolves next to the help set file.
     */
    private final URL baseUrl;
    /**
     * Filled by readMapEntry. If an id appears twice, the later entry replaces the earlier one.
     */
    private final Map<String, URL> maps;
     
    /**
     * title, startUrl and toc stay null when their element is missing or its file fails to parse.
     */
    private String title;
    private URL startUrl;
    private DefaultMutableTreeNode toc;
        
    
    
  
    /**
     *  Reads the help set from the specified URL.
     * 
     * @param loader  unused
     * @param url     the URL of the help set file
     */
    public HelpSet(ClassLoader loader, URL url) {
        // baseUrl and maps must be assigned before loadHelpSet, because parsing resolves against
        // the first and fills the second.
        baseUrl = url;
        maps  = new HashMap<String, URL>();
        loadHelpSet(baseUrl);            
    }

    
    /**
     * Creates and returns a HelpWindow for this HelpSet.
     */
    public HelpWindow createViewer() {
        // Each call creates a new window for this help set.
        return new HelpWindow(this);
    }
    
    
    
    // Package private Accessing
    
    URL getStartUrl() {
        // May be null when the view section has no start element or its id is not mapped.
        return startUrl;
    }

    TreeNode getToc() {
        // This is the root built by the last TOC file loaded, or null if none was loaded.
        return toc;
    }

    String getTitle() {
        return title;
    }
    
    URL findUrl(String id) {
        // HashMap accepts a null key, so a null id only finds a value if some entry was stored
        // under null.
        URL url = maps.get(id);
        // A missing id is only logged; the caller receives null and must cope with it.
        if (null == url) log.warning(strings[28] + id + strings[27]);
        return url;
    }
    
    
    // Helper Code **********************************************************

    private DefaultMutableTreeNode createNode(String label) {
        // Folder nodes carry a label but no URL.
        TocEntry entry = TocEntry.of(label);
        return new DefaultMutableTreeNode(entry);
    }
    
    private DefaultMutableTreeNode createLinkNode(String label, String ref) {
        // The URL comes from the maps loaded so far, and is null if the id is unknown at that
        // time.
        TocEntry entry = TocEntry.of(label, findUrl(ref));
        return new DefaultMutableTreeNode(entry);
    }

    private URL resolveUrl(String refFile) {
        URL url;
        try {
            // Resolves against the help set file, so base "file:/h/help.xml" with "map.xml" gives
            // "file:/h/map.xml", and an absolute reference replaces the base.
            url = new URL(baseUrl, refFile);
        } catch (MalformedURLException e) {
            log.warning(strings[11]
                + e.getLocalizedMessage());
            // A malformed reference gives a logged warning and null, not an exception.
            return null;
        }
        return url;
    }
    
    
    // Loading the Help Set from URLs *********************************

    private void loadHelpSet(URL baseUrl) {
        Document document = parseDocument(baseUrl, 
            strings[0]);
        // parseDocument has already logged the failure, so loading simply stops and all fields
        // keep their defaults.
        if (document == null) return;
        parseHelpSet(document);
    }

    private void parseHelpSet(Document document) {
        // Only the direct children of the root element are examined. Unknown names, text nodes and
        // whitespace are skipped because none matches.
        NodeList nodes = document.getDocumentElement().getChildNodes();
        
        for (int index = 0; index < nodes.getLength(); index++) { 
            Node node = nodes.item(index);
            String name = node.getNodeName();

            if (name.equals(strings[ 25]))
                readTitle(node); 
            
            
            else if (name.equals(strings[ 24]))
                readView(node);
            
            
            else if (name.equals(strings[ 26]))
                readToc(node);
        }
    }

    private void readTitle(Node node) {
        // Uses only the first line of the element's first text node.
        title = getFirstChildText(node);
    }

    private void readView(Node node) {
        String startRef = null;
        NodeList nodes = node.getChildNodes();
        
        for (int index = 0; index < nodes.getLength(); index++) { 
            Node subnode = nodes.item(index);
            String name = subnode.getNodeName();

            // If several start elements exist, the last one wins. Each map element is loaded as
            // soon as it is met.
            if (name.equals(strings[17]))
                startRef = getFirstChildText(subnode);
            
            else if (name.equals(strings[16]))
                loadMap(getAttribute(subnode, strings[18]));
        }

        // The start id is looked up after the loop, so maps listed after the start element are
        // already loaded. With no start element, startRef is null, and findUrl logs a warning and
        // returns null.
        startUrl = findUrl(startRef);
    }

    private void readToc(Node node) {
        NodeList nodes = node.getChildNodes();
        
        for (int index = 0; index < nodes.getLength(); index++) { 
            Node subnode = nodes.item(index);
            // Each TOC element loads its file and replaces toc, so only the last file's tree is
            // kept.
            if (subnode.getNodeName().equals(strings[ 19]))
                loadToc(getFirstChildText(subnode));
        }
    }

private void loadMap(String ref) {
     URL url = resolveUrl(ref);
     Document document = parseDocument(url, strings[ 20]);
     if (document == null) return;
     // Entries are added to the shared maps, so ids from several map files combine into one lookup
     // table.
     readMapEntries(document);
}

     private void readMapEntries(Document document) {
          NodeList nodes = document.getDocumentElement().getChildNodes();
          for (int index = 0; index < nodes.getLength(); index++) { 
               Node subnode = nodes.item(index);
               // Only the root's direct children with the entry name are read; anything else is
               // ignored.
               if (subnode.getNodeName().equals(strings[21]))
                    readMapEntry(subnode);
          }
     }

    
    /*
     * Reads one map entry and stores its resolved target URL under its ID.
     * A duplicate ID is logged.
     */
    private void readMapEntry(Node node) {
    	String id     = getAttribute(node, strings[ 3]);
    	String target = getAttribute(node, strings[ 4]);
    	URL url = resolveUrl(target);
    	// put returns the previous URL for this id; a non-null value signals a duplicate.
    	URL old = maps.put(id, url);
        if (old != null) {
            // The message joins the owner document's namespace URI, the id and the new target; the
            // newer URL has already replaced the old one.
            log.severe(strings[1] 
                + node.getOwnerDocument().getNamespaceURI() + strings[2]
                + id + strings[ 5] + target);
        }
    }


    private void loadToc(String ref) {
         URL url = resolveUrl(ref);
         Document document = parseDocument(url, strings[23]);
         if (document == null) return;
         buildToc(document);
    }

    private void buildToc(Document document) {
        // The root has a null user object. HelpTreePanel hides the root, and findNodeByUrl skips
        // it because of its null entry.
        toc = new DefaultMutableTreeNode(null);
        addTocNodes(document.getDocumentElement(), toc);
    }

    private void addTocNodes(Node parentNode,
    		DefaultMutableTreeNode parent) {
        NodeList nodes = parentNode.getChildNodes();

        for (int index = 0; index < nodes.getLength(); index++) { 
            Node node = nodes.item(index);
            
            // Only child elements with the TOC entry name are used. Other children are ignored,
            // including any nested inside a link entry.
            if (node.getNodeName().equals(strings[13])) {
                String label  = getAttribute(node, strings[15]);
                String type   = getAttribute(node, strings[14]);
                String ref    = getAttribute(node, strings[ 3]);

                // Only the type equal to strings[12] makes a folder and recurses into its
                // children. Any other type, including a missing one (null does not equal the
                // string), makes a link leaf.
                if (strings[12].equals(type)) {
                    DefaultMutableTreeNode child = createNode(label);
                    parent.add(child);
                    addTocNodes(node, child);  
                } else { 
                    parent.add(createLinkNode(label, ref));
                }
            }
        }
    }


    // XML Parsing ******************************************************

    private static Document parseDocument(
            URL url, 
            String description) {
    	
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Comments are dropped, and coalescing merges CDATA into the neighbouring text, so
        // getFirstChildText sees the whole text in one node.
        factory.setIgnoringComments(true);
        factory.setCoalescing(true);
        
        // Parse the input
        DocumentBuilder builder = null;
        Document document = null;
        try {
            builder = factory.newDocumentBuilder();
            // The resolver is set before parse, so the parser uses it for external entities such
            // as a DTD.
            builder.setEntityResolver(new HelpEntityResolver(null));
            // Parsing by the URL string lets the parser open the stream and resolve relative
            // entity references from that location.
            document = builder.parse(url.toExternalForm());
        } catch (ParserConfigurationException e) {
            log.log(Level.WARNING, strings[10]
                + description + strings[ 6], e);
        } catch (IOException e) {
            log.log(Level.WARNING, strings[ 7]
                + description + strings[ 8] + url, e);
        } catch (SAXException e) {
            log.log(Level.WARNING, strings[ 9]
                + description + strings[ 8] + url, e);
        }
        // document is null on any of the three failures, and each failure was logged with its
        // description and cause. Callers check for null.
        return document;
    }


    private static String getNodeText(Node node) {
        // Element nodes have a null node value, so an element passed here gives null.
        if (node == null || node.getNodeValue() == null) return null;
        
    	String text = node.getNodeValue().trim();
        int index = text.indexOf("\n");
        if (index >= 0) {
            // Keeps only the first line: "  Getting Started\n  more" is trimmed to "Getting
            // Started\n  more" and then cut to "Getting Started".
            text = text.substring(0, index);
        }
        return text;
    }


    private static String getFirstChildText(Node node) {
        return node == null
            ? null
            : getNodeText(node.getFirstChild());
    }


    private static String getAttribute(Node node, String name) {
        Node item = node.getAttributes().getNamedItem(name);
        // Returns null when the attribute is absent, so callers must handle null ids, types and
        // references.
        return item == null ? null : item.getNodeValue();
    }
    
    
    // Resources ***********************************************************
    
    private static InputStream openResource(String path) {
        // Class.getResource resolves a path without a leading slash relative to this class's
        // package.
        URL url = HelpSet.class.getResource(path);
        InputStream stream = null;
        
        if (url != null)
            try {
                stream = url.openStream();
            } catch (IOException e) {
                log.log(Level.INFO, strings[22]
                        + url.toString(), e);
            }
        
        // Returns null when the resource is missing or cannot be opened. A non-null stream is open
        // and the caller must close it.
        return stream;
    }


static InputStream getResourceStream(String path) {
     // Package access to openResource for other help classes.
     return openResource(path);
}

    
    /**
     * Converts the plain text input to an array of char and
     * obfuscates simple plain text strings.
     */
    private static char[] toChars(String s) {
        char[] analyze = s.toCharArray();
        if (analyze.length == 1) {
            // Only a one-character input is XORed here, with the same key that decode uses at
            // positions 4, 9 and so on.
            analyze[0] ^= 0x3d;
        }
        return analyze;
    }
        

    /**
     * "Decode" an array of encoded chars.
     */
    private static String decode(char[] chars) {
        // Each char is XORed in place with a key chosen by its index mod 5.
        for (int i = 0, max = chars.length; max > i; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 0x69; break;
                case 1: chars[i] ^= 0x03; break;
                case 2: chars[i] ^= 0x15; break;
                case 3: chars[i] ^= 0x57; break;
                default: chars[i] ^= 0x3d; break;
            }
        }
        // The result is interned, so equal strings from different entries share one instance.
        String result = new String(chars);
        
// java.lang.String.intern() is a native method.        
        return result.intern();
    }

}
