/*
 * Drives a fixed-rate animation on a full-screen canvas. start spawns a thread that calls the
 * subclass's tick, repaints the whole screen and waits out the rest of MILLIS_PER_TICK. stop
 * clears the thread field, which ends the loop after the current frame.
 */
package PriveVik;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatedFullCanvas extends FullCanvas implements
		Runnable {
	public static int MILLIS_PER_TICK = 300;
	int iScreenWidth, iScreenHeight;
	private volatile Thread gameThread = null;
	public static boolean bPauseFlag = false;

	public AnimatedFullCanvas() {
		super();
		iScreenWidth = getWidth();
		iScreenHeight = getHeight();
	}

	synchronized void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	synchronized void stop() {
		gameThread = null;
	}

	public void run() {

		Thread currentThread = Thread.currentThread();
		try {
			// The loop runs only while this thread is still gameThread, so stop or a later start
			// retires it.
			while (currentThread == gameThread) {
				// Remember the starting time.
				long startTime = System.currentTimeMillis();

				// ===== DRAW ONE FRAME OF THE ANIMATION ======
				tick();

				repaint(0, 0, iScreenWidth, iScreenHeight);
				serviceRepaints();

				// Delay depending on how far we are behind.
				long timeTaken = System.currentTimeMillis() - startTime;
				// A frame slower than the tick gets no wait; a frame taking 120 ms waits 180 ms.
				if (timeTaken < MILLIS_PER_TICK) {
					synchronized (this) {
						wait(MILLIS_PER_TICK - timeTaken);
					}
				}
			}
		} catch (InterruptedException e) {
			// Stop the animation.
		}
	}

	public abstract void tick();

	// ===== paint() and keyPressed() ================================

	public void paint(Graphics g) {
		drawCanvas(g);
	}

	public abstract void drawCanvas(Graphics g);

	/**
	 * Any key press quits the whole application.
	 */
	public void keyPressed(int keyCode) {
		GameZone.quitApp();
	}
}
