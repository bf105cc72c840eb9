package PriveVik;

/**
 * Both fields stay -1 until assigned.
 */
public class clsCellProperties {
	// Image to display
	public int iActorImgID = -1;
	// Action code of this cell
	public int iActionCode = -1; 
}
