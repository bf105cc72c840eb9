/*
 * MIDlet lifecycle that fills the shared ResourcePage statics, including the DisplayEngine canvas.
 * startApp shows the canvas and starts it, and pause or destroy stops its animation thread.
 */
package PriveVik;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameZone extends MIDlet {
	public static boolean bPauseFlag = false;

	public ResourcePage RP;

	public GameZone() {
		super();
		bPauseFlag = false;
		RP = new ResourcePage();
		RP.instance = this;
		RP.theDisplay = Display.getDisplay(this);
		// This is set after the ResourcePage is built, because that constructor nulls this static
		// field.
		RP.FullCanvas = new DisplayEngine();

	}

	protected void destroyApp(boolean bUnconditional)
			throws MIDletStateChangeException {
		if (RP.FullCanvas != null)
			RP.FullCanvas.stop();
	} // End destroyApp for the MIDlet.

	protected void startApp() throws MIDletStateChangeException {
		launchPage();
	}

	public static void launchPage() {
		ResourcePage.theDisplay.setCurrent(ResourcePage.FullCanvas); // Main display
		ResourcePage.FullCanvas.start();
		bPauseFlag = false;
	}

	public static void pauseMidlet() {
		// The flag stops repeated calls from pausing more than once until launchPage clears it.
		if (!bPauseFlag) {
			bPauseFlag = true;
			ResourcePage.instance.pauseApp();
		}
	}

	protected void pauseApp() {
		RP.FullCanvas.stop();
	} 

	public static void quitApp() {
		try {
			// Any exception thrown while destroying is swallowed.
			ResourcePage.instance.destroyApp(false);
			ResourcePage.instance.notifyDestroyed();
		} catch (Exception ex) {
		}
	}

}
