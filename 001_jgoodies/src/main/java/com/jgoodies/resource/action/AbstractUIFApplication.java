package com.jgoodies.resource.action;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;

import com.jgoodies.common.swing.PlatformInfo;
import com.jgoodies.app.startup.StartupHelper;

/*
 * A base class for UIF applications:
 * startup, initialization and core resource access.
 *
 */
public abstract class AbstractUIFApplication extends Application {

    private File dataDirectory;

    // Must be initialized before the strings are decoded
    private static final char[] keys = { 31, 36, 113, 86, 92 };

    private static final String[] strings = {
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

	
    //************************** Application Life Cycle ************************

    @Override
	protected void start(String[] args) {
		try {
			StartupHelper.begin();
			initialize();
		} finally {
			StartupHelper.end();
		}
	}

	@Override
	protected void run() {
		// Disposes all frames and their owned windows
		disposeWindows();
    }

    protected void initialize() {
    	setSystemProperties();
    	h();
        i();
		StartupHelper.progress();
        j();
        StartupHelper.status(strings[7]);
        k();
        l();
    }

    protected abstract void h();

    protected abstract void i();

    protected abstract void j();

    protected abstract void k();

    protected abstract void l();

	
    //************************** Accessing Common Resources ********************
    public final File getDataDirectory() {
    	if(dataDirectory == null)
    		dataDirectory = resolveDataDirectory();
    	return dataDirectory;
    }
        
    protected final ResourceMap getAppResources() {
        return ApplicationContext.getInstance().getApplicationResourceMap();
    }
    
    protected final void ensureParentDirectory(String uriPattern) {
    	File lockFile = resolvePath(uriPattern);
    	File dataDir = lockFile.getParentFile();    	
    	if(dataDir != null && !dataDir.exists())
    		dataDir.mkdirs();
    }

    //************************** Helping to Dispose Windows ********************
    
    protected final void disposeWindows() {
        for(Frame frame : Frame.getFrames()) {
        	if(frame instanceof JFrame) {
        		for(Window owned : ((JFrame)frame).getOwnedWindows())
        			owned.dispose();
        	}
        	frame.dispose();
        }
    }


    //************************** Data Directory ********************************

    /**
     * Looks up the application's data directory: the base directory
     * followed by the vendor and the application name taken from the
     * application resources.<p>
     *
     * On Unix and Windows the names are used as they are; on all other
     * platforms the matches of a pattern are removed and the names
     * are turned to lower case.
     *
     * @return the data directory
     */
    protected File resolveDataDirectory() {
    	File baseDir = getBaseDirectory();
    	String vendor = getAppResources().getString(strings[10]);
		String title = getAppResources().getString(strings[8]);
    	String vendorDir, titleDir;
        if (PlatformInfo.isUnix || PlatformInfo.isWindows) {
            vendorDir = vendor;
            titleDir  = title;
        } else { // Mac OS X and other platforms
            vendorDir = "" + vendor.replaceAll(strings[9], "").toLowerCase();
            titleDir  = title.replaceAll(strings[9], "").toLowerCase();
        }

        return new File(new File(baseDir, vendorDir), titleDir);
    }

    protected File getBaseDirectory() {
        if (PlatformInfo.isUnix) {
        	try {
        		return new File(System.getenv(strings[11]));
        	} catch(SecurityException e) {
        		// Intentionally left blank
        	}
        }
		File dir = new File(System.getProperty(strings[0]));

        if (PlatformInfo.isWindows) {
            dir = new File(dir, strings[12]);
        }

        return dir;
    }

    private void setSystemProperties() {
    	ResourceMap resourceMap = getAppResources();
    	for(String key : new String [] {strings[6], strings[3], strings[4], strings[2], strings[5]}) {
    		System.setProperty(key, resourceMap.getString(key));
    	}
    }

	/**
	 * Resolves a slash separated path pattern.
	 * %t and %h restart the path at a directory read from system
	 * properties, %g and %u are skipped.
	 *
	 * @param uriPattern
	 *            the path pattern
	 * @return the resolved file, or null for an empty pattern
	 */
	private File resolvePath(String uriPattern) {
		File baseDir = null;
		String baseUri = "";
		int i = 0;
		while (i < uriPattern.length()) {
			char c = uriPattern.charAt(i++);
			char next = (i < uriPattern.length()) ? Character.toLowerCase(uriPattern.charAt(i)) : 0;
			if (c == '/') {
				if (baseDir == null)
					baseDir = new File(baseUri);
				else
					baseDir = new File(baseDir, baseUri);
				baseUri = "";
				continue;
			}
			if (c == '%') {
				
				// falls back to the second property if the first is not set
				if ((next == 't')) {
					String baseUriProp = System.getProperty(strings[1]);
					if(baseUriProp == null)
						baseUriProp = System.getProperty(strings[0]);
					baseDir = new File(baseUriProp);
					baseUri = "";
					i++;
					continue;
				}
				
				
				if ((next == 'h')) {
					baseDir = new File(System.getProperty(strings[0]));
					baseUri = "";
					i++;
					continue;
				}
				if ((next == 'g')) {
					i++;
					continue;
				}
				if ((next == 'u')) {
					i++;
					continue;
				}
				if (next == '%') {
					baseUri += "";
					i++;
					continue;
				}
			}
			baseUri += c;
		}
		if (baseUri.length() > 0) {
			if (baseDir == null) {
				baseDir = new File(baseUri);
			} else {
				baseDir = new File(baseDir, baseUri);
			}
		}
		return baseDir;
	}
	
    
/* ******************************************************************************
 * 	************************* Decoding strings behind the scenes ***************
 * ****************************************************************************** */
    
	private static char[] decodeChars(String s) {
		char[] temp = s.toCharArray();
		if (temp.length == 1) {
			temp[0] = (char) (temp[0] ^ 0x5c);
		}

		return temp;
	}

	private static String decodeString(char[] input) {
		for (int i = 0, length = input.length; i < length; i++) {
			input[i] = (char) (input[i] ^ keys[i % 5]);
		}

		return new String(input).intern();
	}

}
