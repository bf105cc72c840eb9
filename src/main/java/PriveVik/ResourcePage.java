/*
 * Static holder, shared across the app, for the MIDlet, its Display, the canvas and one Random.
 */
package PriveVik;

import java.util.Random;

import javax.microedition.lcdui.Display;

public class ResourcePage {
	private static final Random random = new Random();

	public static GameZone instance;
	public static Display theDisplay;
	public static DisplayEngine FullCanvas;

	public ResourcePage() {
		FullCanvas = null;
	}

	public static int NextRandom() {
		return random.nextInt();
	}
}
