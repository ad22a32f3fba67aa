/*
 * Starts the engine on a LoadingScreen, which AndroidGame.onCreate asks for as the first screen.
 */
package name.cher.BrickThisColor;

import name.cher.framework.Screen;
import name.cher.framework.implementation.AndroidGame;

/** The launcher activity. */
public class BrickThisColorGame extends AndroidGame {
    @Override
    public Screen getInitScreen() {
        return new LoadingScreen(this);
    }
}
