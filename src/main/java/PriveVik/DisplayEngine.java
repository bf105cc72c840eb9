/*
 * Runs a falling-column matching game on a COLS by ROWS well. A three-cell actor drops a row per
 * tick. When it cannot fall, its colors are written into the well, and runs of three or more equal
 * colors in four directions are removed. The columns then collapse, and this repeats until no run
 * is left before a new actor spawns. tick and keyPressed share the well and actor and are
 * synchronized on the canvas.
 */
package PriveVik;

import javax.microedition.lcdui.Graphics;

public class DisplayEngine extends AnimatedFullCanvas {
	static final int COLS = 6, ROWS = 13;
	static final int[] COLORS = { 0xFF0000, 0x00FF00, 0x4040FF, 0xFFFF00,
			0xFF00FF, 0x00FFFF };
	/**
	 * The directions are right, down, down-right and up-right. DX is never negative, so a scan
	 * never moves left and Same need not test x >= 0.
	 */
	static final int[] DX = { 1, 0, 1, 1 }, DY = { 0, 1, 1, -1 };
	clsCellProperties[][] Cells = new clsCellProperties[COLS][ROWS];
	Actor theActor = new Actor(COLS, ROWS);
	int iCell;

	public DisplayEngine() {
		// The largest square cell that fits the whole well; a 240x320 screen gives min(40, 24) =
		// 24 pixels.
		iCell = Math.min(iScreenWidth / COLS, iScreenHeight / ROWS);
		NewWell();
		NewActor();
	}

	void NewWell() {
		for (int x = 0; x < COLS; x++)
			for (int y = 0; y < ROWS; y++)
				Cells[x][y] = new clsCellProperties();
	}

	void NewActor() {
		theActor.ChangeImg(NextImg(), NextImg(), NextImg());
		theActor.ChangePos(COLS / 2, 0);
		if (!Free(COLS / 2, 0))
			NewWell();
	}

	int NextImg() {
		// Java's remainder keeps the sign of a negative random value, so abs is needed to keep the
		// index within 0 to 5.
		return Math.abs(ResourcePage.NextRandom() % COLORS.length);
	}

	boolean Free(int x, int y) {
		return Cells[x][y].iActorImgID < 0 && Cells[x][y + 1].iActorImgID < 0
				&& Cells[x][y + 2].iActorImgID < 0;
	}

	boolean Move(int iDX, int iDY) {
		int iX = theActor.iPosX, iY = theActor.iPosY;
		theActor.ChangePos(iX + iDX, iY + iDY);
		theActor.ForceRange();
		if (!Free(theActor.iPosX, theActor.iPosY))
			theActor.ChangePos(iX, iY);
		// True only when the actor really moved, which is how tick tells that the column has
		// landed.
		return theActor.iPosX != iX || theActor.iPosY != iY;
	}

	public synchronized void tick() {
		if (Move(0, 1))
			return;
		int iX = theActor.iPosX, iY = theActor.iPosY;
		Cells[iX][iY].iActorImgID = theActor.iCurrentImgID1;
		Cells[iX][iY + 1].iActorImgID = theActor.iCurrentImgID2;
		Cells[iX][iY + 2].iActorImgID = theActor.iCurrentImgID3;
		// Collapse resets every iActionCode, so each later scan marks only runs formed by falling
		// cells, which gives chain reactions.
		while (MarkRuns())
			Collapse();
		NewActor();
	}

	boolean MarkRuns() {
		boolean bFound = false;
		for (int x = 0; x < COLS; x++)
			for (int y = 0; y < ROWS; y++)
				for (int d = 0; d < DX.length; d++) {
					int n = 0, iImg = Cells[x][y].iActorImgID;
					while (iImg >= 0 && Same(x + n * DX[d], y + n * DY[d], iImg))
						n++;
					for (int i = 0; n >= 3 && i < n; i++)
						Cells[x + i * DX[d]][y + i * DY[d]].iActionCode = 0;
					bFound |= n >= 3;
				}
		return bFound;
	}

	boolean Same(int x, int y, int iImg) {
		return x < COLS && y >= 0 && y < ROWS && Cells[x][y].iActorImgID == iImg;
	}

	void Collapse() {
		for (int x = 0; x < COLS; x++) {
			int iTo = ROWS;
			// Kept cells are packed downward. For a column with rows 10 and 12 kept and row 11
			// marked, row 12 stays, row 10 moves to 11, and rows 0 to 10 are emptied.
			for (int y = ROWS - 1; y >= 0; y--)
				if (Cells[x][y].iActionCode < 0)
					Cells[x][--iTo].iActorImgID = Cells[x][y].iActorImgID;
			for (int y = 0; y < ROWS; y++) {
				if (y < iTo)
					Cells[x][y].iActorImgID = -1;
				Cells[x][y].iActionCode = -1;
			}
		}
	}

	public void drawCanvas(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, iScreenWidth, iScreenHeight);
		g.setColor(0xFFFFFF);
		g.drawRect(0, 0, COLS * iCell, ROWS * iCell);
		for (int x = 0; x < COLS; x++)
			for (int y = 0; y < ROWS; y++)
				DrawCell(g, x, y, Cells[x][y].iActorImgID);
		DrawCell(g, theActor.iPosX, theActor.iPosY, theActor.iCurrentImgID1);
		DrawCell(g, theActor.iPosX, theActor.iPosY + 1, theActor.iCurrentImgID2);
		DrawCell(g, theActor.iPosX, theActor.iPosY + 2, theActor.iCurrentImgID3);
	}

	void DrawCell(Graphics g, int x, int y, int iImg) {
		if (iImg < 0)
			return;
		g.setColor(COLORS[iImg]);
		g.fillRect(x * iCell + 1, y * iCell + 1, iCell - 1, iCell - 1);
	}

	public synchronized void keyPressed(int keyCode) {
		int iAction = getGameAction(keyCode);
		if (iAction == LEFT || iAction == RIGHT)
			Move(iAction == LEFT ? -1 : 1, 0);
		else if (iAction == UP || iAction == FIRE)
			theActor.Rotate();
		else if (iAction == DOWN)
			tick();
		else
			super.keyPressed(keyCode);
		repaint();
	}

	protected void hideNotify() {
		if (!isShown())
			GameZone.pauseMidlet();
	}

	protected void showNotify() {
		if (GameZone.bPauseFlag)
			GameZone.launchPage();
	}
}
