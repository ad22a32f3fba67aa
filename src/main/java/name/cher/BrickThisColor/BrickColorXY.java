/*
 * Subclass whose constructor ignores its center coordinates and only runs the base setup.
 */
package name.cher.BrickThisColor;

public class BrickColorXY extends BrickColor {

	public BrickColorXY(int centerX, int centerY) {
		super();
		
	}

}
