/*
 * Drives the game headlessly in MicroEmulator and checks falling, pausing, keys, walls, run
 * removal and restarting. drive freezes the animation and places a known actor so the well can be
 * seeded cell by cell.
 */
package PriveVik;

import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.junit.runners.MethodSorters;

/**
 * The first two tests need the running animation, and quitsOnNonGameKey ends the MIDlet. Name
 * order makes them run before the tests that drive the canvas directly.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameZoneTest {
	static DisplayEngine g;

	@BeforeClass
	public static void startMidlet() throws Exception {
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "PriveVik.GameZone" });
		g = ResourcePage.FullCanvas;
		Thread.sleep(500);
	}

	void drive(int iX, int iY) throws Exception {
		// The sleep lets any tick already in progress finish before the well is reset.
		g.stop();
		Thread.sleep(400);
		g.NewWell();
		g.theActor.ChangePos(iX, iY);
		g.theActor.ChangeImg(1, 2, 3);
	}

	void fill(int iX, int iY, int iImg) {
		g.Cells[iX][iY].iActorImgID = iImg;
	}

	int img(int iX, int iY) {
		return g.Cells[iX][iY].iActorImgID;
	}

	@Test
	public void canvasIsCurrentAndColumnFalls() throws Exception {
		assertSame(g, ResourcePage.theDisplay.getCurrent());
		int iY = g.theActor.iPosY;
		Thread.sleep(700);
		assertNotEquals(iY, g.theActor.iPosY);
	}

	@Test
	public void hideStopsFallAndShowResumesIt() throws Exception {
		ResourcePage.theDisplay.setCurrent(new Form(""));
		Thread.sleep(400);
		int iY = g.theActor.iPosY;
		Thread.sleep(700);
		assertEquals(iY, g.theActor.iPosY);
		ResourcePage.theDisplay.setCurrent(g);
		Thread.sleep(700);
		assertNotEquals(iY, g.theActor.iPosY);
	}

	@Test
	public void keysMoveRotateDropAndClearRuns() throws Exception {
		drive(2, 10);
		fill(2, 12, 2);
		fill(4, 11, 5);
		fill(4, 12, 2);
		// The right key shifts the column to x=3. Once it lands, row 12 holds image 2 in columns 2
		// to 4, and removing that run makes columns 3 and 4 collapse.
		g.keyPressed(g.getKeyCode(Canvas.RIGHT));
		g.keyPressed(g.getKeyCode(Canvas.UP));
		g.keyPressed(g.getKeyCode(Canvas.DOWN));
		assertEquals(3, img(3, 11));
		assertEquals(1, img(3, 12));
		assertEquals(5, img(4, 12));
		assertEquals(0, g.theActor.iPosY);
	}

	@Test
	public void quitsOnNonGameKey() throws Exception {
		g.keyPressed(Canvas.KEY_NUM1);
		Thread.sleep(500);
		assertNotSame(ResourcePage.instance, org.microemu.MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void refusesWallsAndFilledCells() throws Exception {
		drive(0, 5);
		fill(1, 7, 4);
		fill(0, 8, 4);
		assertFalse(g.Move(-1, 0));
		assertFalse(g.Move(1, 0));
		g.tick();
		assertEquals(3, img(0, 7));
		drive(5, 5);
		assertFalse(g.Move(1, 0));
	}

	@Test
	public void removesDiagonalRunsAndChains() throws Exception {
		drive(2, 10);
		fill(0, 12, 1);
		fill(1, 11, 1);
		fill(1, 12, 5);
		fill(1, 10, 5);
		fill(1, 9, 5);
		// The landed 1 at (2,10) completes the up-right diagonal from (0,12). Removing (1,11)
		// drops the three 5s into one vertical run, so a second pass empties (1,12).
		g.tick();
		assertEquals(-1, img(0, 12));
		assertEquals(-1, img(1, 12));
	}

	@Test
	public void startsAgainWhenWellIsFull() throws Exception {
		drive(0, 10);
		fill(3, 2, 4);
		// The spawn cells at column 3, rows 0 to 2, are blocked by (3,2), so NewActor resets the
		// well.
		g.tick();
		assertEquals(-1, img(3, 2));
	}
}
