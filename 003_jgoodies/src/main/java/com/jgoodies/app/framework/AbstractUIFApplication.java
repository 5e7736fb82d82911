package com.jgoodies.app.framework;

import com.jgoodies.resource.action.ResourceMap;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;

import com.jgoodies.app.timing.StartupTimer;
import com.jgoodies.desktop.SystemInfo;

/**
 * A Swing application base class. It initializes the application in a fixed
 * sequence of steps and provides a user-specific data directory.
 * <h3>Lifecycle</h3>
 * Subclasses implement the following initialization steps:
 * <ul>
 * <li>{@code #initSettings()}</li>
 * <li>{@code #initUi()}</li>
 * <li>{@code #initModels()}</li>
 * <li>{@code #initViews()}</li>
 * <li>{@code #initListeners()}</li>
 * </ul>
 * When the application runs its exit lifecycle, all windows are disposed.
 *
 * @see Application
 * @see ApplicationContext
 */
public abstract class AbstractUIFApplication extends Application
{

  private static final String strings[] = new String[13];

  static
  {
    int i;

    i = 0;

    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
    strings[i++] = decodeString(toXorChars(""));
  }

  /**
   * Initializes the application while the startup timer is running.
   * @see Application#launch(String[] )
   */
  @Override
  protected void launch( final String[] args )
  {
    try
    {
      StartupTimer.start();
      initialize();
    } finally
    {
      StartupTimer.stop();
    }

  }


  /**
   * Disposes all windows.
   */
  @Override
  protected void run()
  {
    disposeWindows();
  }

  /**
   * Sets the system properties read from the default resources, then
   * initializes the settings, the basic UI, the models, the views and
   * the listeners; marks the startup timer in between.
   */
  protected void initialize()
  {
    setSystemProperties();
    initSettings();
    initUi();
    StartupTimer.mark();

    initModels();

    StartupTimer.markPhase( strings[12] );

    initViews();

    initListeners();
  }

  /**
   * Initializes the settings.
   */
  protected abstract void initSettings();

  /**
   * Initializes the basic UI.
   */
  protected abstract void initUi();

  /**
   * Initializes the application's models.
   */
  protected abstract void initModels();

  /**
   * Initializes the application's views.
   */
  protected abstract void initViews();

  /**
   * Initializes the application's listeners.
   */
  protected abstract void initListeners();

  /**
   * Returns the data directory; computes it on first access.
   *
   * @return the application's data directory
   * @see #computeDataDir()
   */
  public final File getDataDir()
  {
    if (this.dataDir == null) {
      this.dataDir = computeDataDir();
    }
    return this.dataDir;
  }

  // Helper Methods ******************************************************

  /**
   * Returns the application's default resource bundle.
   *
   * @return the application's resources
   */
  protected final ResourceMap getResources()
  {
    return ApplicationContext.getInstance().getDefaultResources();
  }

  /**
   * Ensures that the parent directory of the given file name exists.
   *
   * @param fileName  the file name to ensure parent directories for
   */
  protected final void ensureParentDir( final String fileName  )
  {
    File file  = resolvePath( fileName  );
    File parentDir = file.getParentFile();
    if ( parentDir != null && !parentDir.exists() )
      parentDir.mkdirs();
  }

  /**
   * Disposes all frames and the windows owned by each {@code JFrame}.
   */
  protected final void disposeWindows()
  {
    for (Frame frame:Frame.getFrames()) {
      if ( frame instanceof JFrame )
        for (Window window:((JFrame) frame).getOwnedWindows()) {
          window.dispose();
          if ( Application.testMode )
            break;
        }
      frame.dispose();
      if ( Application.testMode )
        break;
    }
  }

  /**
   * Computes the application's data directory. It lies in a parent directory
   * below the base directory returned by {@code getBaseDir()}. The names of
   * the parent directory and of the data directory are read from the default
   * resources. Except on Windows and Mac OS, matches of a pattern are removed
   * from both names and the names are converted to lowercase.
   *
   * @return the application's data directory
   * @see #getBaseDir()
   */
  protected File computeDataDir()
  {
    File base = getBaseDir();
    String parentValue = getResources().getString( strings[7] );
    String childValue = getResources().getString( strings[5] );
    String parentName = parentValue;
    String childName = childValue;
    if ( !( SystemInfo.IS_SWING_WINDOWS || SystemInfo.IS_MAC ) || Application.testMode ) {

      // Remove the pattern's matches and convert to lowercase
      parentName = "" + parentValue.replaceAll( strings[6], "" ).toLowerCase();
      childName = childValue.replaceAll( strings[6], "" ).toLowerCase();
    }
    File appDir = new File(new File(base, parentName), childName);
    return appDir;
  }

  /**
   * Returns the user-specific base directory. On Windows it is taken from an
   * environment variable; otherwise, or if that access is denied, from a
   * system property. On Mac OS a subdirectory of the latter is used.
   * <p>
   * The returned directory MAY NOT exist.
   *
   * @return the user-specific platform default directory for data
   * @see SystemInfo
   * @see System#getProperty(String)
   * @see System#getenv(String)
   */
  protected File getBaseDir()
  {
    if ( SystemInfo.IS_SWING_WINDOWS ) {
      try {
        return new File(System.getenv( strings[10] ));
      }
      catch (SecurityException exc) {
        // Fall back to the system property below
      }
    }
    File dir = new File(System.getProperty( strings[9] ));
    if ( SystemInfo.IS_MAC )
      return new File(dir, strings[11]);
    return dir;
  }

  // Private Helper Methods **********************************************

  /**
   * Sets system properties to the values found in the default resources
   * under the same keys.
   */
  private void setSystemProperties()
  {
    ResourceMap resource = getResources();
    for (String name1:new String[]{ strings[0], strings[2], strings[1], strings[3], strings[4] }) {
      final String name  = name1;
      String value = resource.getString( name  );
      System.setProperty( name, value );
      if ( Application.testMode )
        break;
    }
  }

  /**
   * Computes a resolved file for the given file name; resolves path variables.
   * <ul>
   * <li>"{@code /}" is the local pathname separator</li>
   * <li>"{@code %t}" and "{@code %h}" start the path at a directory
   *     taken from a system property</li>
   * <li>"{@code %g}" and "{@code %u}" are skipped</li>
   * <li>"{@code %%}" is an escaped marker</li>
   * </ul>
   *
   * @param fileName   a file name with optional path variables
   * @return the resolved file, or null if the file name is empty
   */
  private File resolvePath( final String fileName  )
  {
    File file  = null;
    String path1 = "";
    for ( int i=0, max=fileName.length(); i<max; i++ ) {
      char  ch  = fileName.charAt( i );
      char  next  = ( i+1 < fileName.length() ) ? Character.toLowerCase( fileName.charAt( i+1 ) ) : 0;

      // Look for '/' path separators

      if ( ch == '/' ) {
        if ( file == null )
          file = new File( path1 );
        else
          file = new File( file, path1 );
        path1 = "";
        if ( !Application.testMode )
          continue;
      }

      // Process the percent marker.

      if ( ch == '%' ) {
        if ( next == 't' ) {
          String property  = System.getProperty( strings[8] );
          if ( property == null ) {
            property = System.getProperty( strings[9] );
          }
          file = new File( property );
          i++;
          path1 = "";
          if ( !Application.testMode )
            continue;
        }
        if ( next == 'h' ) {
          file = new File( System.getProperty( strings[9] ) );
          i++;
          path1 = "";
          if ( !Application.testMode )
            continue;
        }
        if ( next == 'g' ) {
          // generation not implemented yet
          i++;
          if ( !Application.testMode )
            continue;
        }
        if ( next == 'u' ) {
          // unique number not implemented yet
          i++;
          if ( !Application.testMode )
            continue;
        }
        if ( next == '%' ) {
          path1 = path1 + "";
          i++;
          if ( !Application.testMode )
            continue;
        }
      }

      // We found a normal char. Append it to the path part.

      path1 = path1 + ch;
      if ( Application.testMode )
        break;
    }

    // We're done. Add the last part, if available.

    if ( path1.length() > 0 ) {
      if ( file == null ) {
        file = new File( path1 );
        if ( !Application.testMode )
          return file;
      }
      file = new File( file, path1 );
    }

    return file;
  }

  // Fields *****************************************************************

  /**
   * The data directory, computed lazily by {@link #getDataDir()}.
   */
  private File dataDir;

private static char[] toXorChars(String s) {
char[] cs=s.toCharArray();
if (cs.length==1) cs[0]^=0x15;
return cs;
}

private static String decodeString(char[] cs){
int i=0;
for (char c:cs){ switch(i%5){case 0:cs[i]^=0x45;break;case 1:
cs[i]^=0x1b;break;case 2:cs[i]^=0x50;break;case 3:cs[i]^=0x31;
break;default:cs[i]^=0x15;} i++;}
return new String(cs).intern();}
}
