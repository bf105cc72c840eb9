/*
 * Stores three image IDs and a position per actor, with static bounds that each constructor resets
 * for all actors.
 */
package PriveVik;

public class Actor {
	// Image IDs used to represent the actor
	public int iCurrentImgID1, iCurrentImgID2, iCurrentImgID3;
	public int iPosX, iPosY;
	public static int iMaxX, iMaxY;

	public Actor(int iM, int iN) {
		iMaxX = iM;
		iMaxY = iN;
	}

	public void ChangeImg(int img1, int img2, int img3) {
		iCurrentImgID1 = img1;
		iCurrentImgID2 = img2;
		iCurrentImgID3 = img3;
	}

	/**
	 * Shifts the IDs right by one, so (a, b, c) becomes (c, a, b).
	 */
	public void Rotate() {
		int iTmp = iCurrentImgID2;
		iCurrentImgID2 = iCurrentImgID3;
		iCurrentImgID3 = iTmp;
		iTmp = iCurrentImgID1;
		iCurrentImgID1 = iCurrentImgID2;
		iCurrentImgID2 = iTmp;
	}

	public void ChangePos(int iX, int iY) {
		iPosX = iX;
		iPosY = iY;
	}

	public void ForceRange() {
		if (iPosX < 0)
			iPosX = 0;
		if (iPosX >= iMaxX - 1)
			iPosX = iMaxX - 1;
		if (iPosY < 0)
			iPosY = 0;
		// With iMaxY 10, any Y of 8 or more becomes 7.
		if (iPosY >= iMaxY - 2)
			iPosY = iMaxY - 3;
	}

}
