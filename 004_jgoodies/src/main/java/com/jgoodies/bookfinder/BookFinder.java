/*
 * Starts the desktop application and prepares its splash image, menu defaults, main model and main
 * frame. Application.launch calls back into the overridden hooks. buildToolBars creates the
 * MainModel before initWindows reads its action map and before createRootFrame hands it to
 * MainFrame. The strings table is decoded once at class load and supplies every key and text used
 * here. startCount and the shared i.c_2 steer which splash image buildViews chooses.
 */
package com.jgoodies.bookfinder;

import com.jgoodies.b.b.i;
import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.bookfinder.view.MainFrame;
import com.jgoodies.application.core.Application;
import com.jgoodies.mac.MacActions;
import com.jgoodies.d.h.a_2;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.looks.x;
import com.jgoodies.uifextras.dialog.DefaultUIFApplication;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * Launches the BookFinder application: shows the splash screen, creates
 * the main model and opens the main frame.
 */
public final class BookFinder extends DefaultUIFApplication {

    /**
     * Null until buildToolBars assigns it, and both createRootFrame and initWindows depend on that
     * having happened first.
     */
    private MainModel mainModel;


    // Application Startup *****************************************************

    /**
     * Initiates the application.
     *
     * @param args the command-line arguments
     */
    public static void main(String[] args) {
        MacActions.setMenuProperty(strings[0]);
        Application.launch(BookFinder.class, args);
    }


    @Override
    protected void buildViews() {
        boolean useDefaultSplash = EnvironmentInfo.firstPropertySecondMatch;
        ImageIcon icon;
        BufferedImage screenCaptureImage = null;
        // The first image is used directly only while the EnvironmentInfo flag is set and
        // startCount is still zero; every other case takes the composited path below.
        if (useDefaultSplash && startCount == 0) {
            icon = getResourceMap().getImageIcon(strings[5]);
        } else {
            if (useDefaultSplash) {
                getResourceMap().getImageIcon(strings[5]);
                i.c_2++;
            }
            icon = getResourceMap().getImageIcon(strings[7]);
            int width = icon.getIconWidth();
            int height = icon.getIconHeight();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Centers the image horizontally and places it 45 percent of the free height down; for
            // a 1920 by 1080 screen and a 500 by 300 image, x = 710 and y = 780 * 0.45 = 351.
            int x = (screenSize.width  - width) / 2;
            int y = (int) ((screenSize.height - height) * 0.45);
            Rectangle bounds = new Rectangle(x, y, width, height);
            try {
                Robot robot = new Robot();
                // Copies the screen pixels at the splash bounds and paints the icon on top, so
                // transparent parts of the image show the desktop behind it.
                screenCaptureImage = robot.createScreenCapture(bounds);
                icon.paintIcon(null, screenCaptureImage.getGraphics(), 0, 0);
            } catch (AWTException ex) {
                // Without a Robot the screen cannot be captured, so the image falls back to the
                // one used in the first branch and screenCaptureImage stays null.
                icon = getResourceMap().getImageIcon(strings[5]);
                System.out.println(strings[6]);
            }
        }

        Image image = screenCaptureImage == null
                ? icon.getImage()
                : screenCaptureImage;
        com.jgoodies.d.h.b.a(new a_2(image, true));
        a_2 splashScreen = (a_2) com.jgoodies.d.h.b.f();
        splashScreen.b(80);
        splashScreen.setForeground(new Color(0x40, 0x40, 0x40));
        splashScreen.setBackground(Color.WHITE);
    }

    // Overridings **************************************************

    @Override
    protected void buildMenus() {
    	x.a(new Dimension(18, 18));
    	x.a(true);
    	// Set before super.buildMenus so that menus built there pick up the dimension;
    	// DimensionUIResource marks it as a look-and-feel default.
    	UIManager.put(strings[11], new DimensionUIResource(6, 18));
        super.buildMenus();
    }


    /**
     * Creates and returns the frame that presents the application.
     *
     * @return a frame to display the application
     */
    @Override
    protected BaseFrame createRootFrame() {
        return new MainFrame(mainModel);
    }


    @Override
    protected void initWindows() {
        ActionMap am = Application.getActionMap(mainModel);
        MacActions.setListeners(
                am.get(strings[10]),
                am.get(strings[8]),
                am.get(strings[9]));
    }


    /**
     * Creates the application's main model and main frame,
     * then opens the main frame.
     */
    @Override
    protected void buildToolBars() {
        addErrorHandler();
        com.jgoodies.d.h.b.a(strings[1], 30);
        mainModel = new MainModel();
        com.jgoodies.d.h.b.a(strings[2], 50);
        initWindows();
        BaseFrame mainFrame = createRootFrame();
        // Dialogs that JOptionPane opens with a null parent, such as the access key prompt in
        // MainModel, then use the main frame.
        JOptionPane.setRootFrame(mainFrame);
        verifyRegistration();
        com.jgoodies.d.h.b.a(strings[3], 60);
        mainFrame.initFrame();
        com.jgoodies.d.h.b.a(strings[4], 90);
        mainFrame.showFrame();
        if (i.c_2 != 0) {
            startCount++;
        }
    }

	public static int startCount;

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
			decodeString(decodeChars(""))
	};
    
	/**
	 * 解码字符
	 */
	private static char[] decodeChars(String encodedString) {
		char[] chars = encodedString.toCharArray();

		// 如果太短, 无法支持掩盖, 使用(新)缺省掩盖
		if (chars.length == 1) {
			// Only single-character input is changed here; longer input is returned as is and
			// handled entirely by decodeString.
			chars[0] ^= 0x7C;
		}

		return chars; // 无需额外分配
	}

	/**
	 * 解码字符串
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, l = chars.length ; i < l ; i++) {
			int d;
			// The mask cycles with period five by position: index 3 uses 0x0C, and index 9 (9 % 5
			// = 4) uses 0x7C.
			switch (i % 5) {
			case 0:
				d = 0x41;
				break;
			case 1:
				d = 0x4D;
				break;
			case 2:
				d = 0x41;
				break;
			case 3:
				d = 0x0C;
				break;
			default:
				d = 0x7C;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}
}
