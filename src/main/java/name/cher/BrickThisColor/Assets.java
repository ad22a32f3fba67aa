/*
 * Static image fields that any code can set and read without an instance.
 */
package name.cher.BrickThisColor;

import name.cher.framework.Image;

public class Assets {
	public static Image tileTop, splash, background, Color1, Color2, Color3, Color4, Color5, Color6, Color7, Color8;
	public static Image menu, buttonU, buttonD ;
}
