/*
 * Brings the game from launch to the main menu in two updates, with the splash flag as its only
 * state. Splitting the work lets the splash be painted and shown first. The remaining images, the
 * strings and the saved high score then load in one blocking step, after which the screen replaces
 * itself with the menu.
 */
package name.cher.BrickThisColor;

import android.graphics.Color;
import android.os.Environment;

import name.cher.framework.Game;
import name.cher.framework.Graphics;
import name.cher.framework.Graphics.ImageFormat;
import name.cher.framework.Image;
import name.cher.framework.Screen;

/**
 * The first update loads the splash, which paint then shows; the second loads everything else,
 * the strings and the high score, and opens the main menu.
 */
public class LoadingScreen extends Screen {
    private boolean splashLoaded;

    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        if (!splashLoaded) {
            Assets.splash = load("splash");
            splashLoaded = true;
            // Returning here lets this frame's paint show the splash before the long load below
            // blocks the loop.
            return;
        }
        Assets.tileTop = load("tileTop");
        Assets.background = load("background");
        Assets.Color1 = load("Color1");
        Assets.Color2 = load("Color2");
        Assets.Color3 = load("Color3");
        Assets.Color4 = load("Color4");
        Assets.Color5 = load("Color5");
        Assets.Color6 = load("Color6");
        Assets.Color7 = load("Color7");
        Assets.Color8 = load("Color8");
        Assets.menu = load("menu");
        Assets.buttonU = load("buttonU");
        Assets.buttonD = load("buttonD");
        Language.lng();
        // Settings.save makes this folder and writes Games/.tcc under external storage: the same one.
        Language.PathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Games/";
        Settings.load(game.getFileIO());
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Every image is the asset named name plus ".png", decoded as RGB565, which has no alpha
     * channel.
     */
    private Image load(String name) {
        return game.getGraphics().newImage(name + ".png", ImageFormat.RGB565);
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // Black fills the frame until the splash is loaded.
        g.clearScreen(Color.BLACK);
        if (splashLoaded)
            g.drawImage(Assets.splash, 0, 0);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
    }
}
