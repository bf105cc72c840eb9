// Stand-in for Nokia's UI API class com.nokia.mid.ui.FullCanvas, which no registry serves.
package com.nokia.mid.ui;

/**
 * Unlike Nokia's class, addCommand here does not throw IllegalStateException.
 */
public abstract class FullCanvas extends javax.microedition.lcdui.Canvas {
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
