package name.cher.BrickThisColor;

import android.graphics.Color;
import android.os.Environment;

import name.cher.framework.Game;
import name.cher.framework.Graphics;
import name.cher.framework.Graphics.ImageFormat;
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
        Graphics g = game.getGraphics();
        if (!splashLoaded) {
            Assets.splash = g.newImage("splash.png", ImageFormat.RGB565);
            splashLoaded = true;
            return;
        }
        Assets.tileTop = g.newImage("tileTop.png", ImageFormat.RGB565);
        Assets.background = g.newImage("background.png", ImageFormat.RGB565);
        Assets.Color1 = g.newImage("Color1.png", ImageFormat.RGB565);
        Assets.Color2 = g.newImage("Color2.png", ImageFormat.RGB565);
        Assets.Color3 = g.newImage("Color3.png", ImageFormat.RGB565);
        Assets.Color4 = g.newImage("Color4.png", ImageFormat.RGB565);
        Assets.Color5 = g.newImage("Color5.png", ImageFormat.RGB565);
        Assets.Color6 = g.newImage("Color6.png", ImageFormat.RGB565);
        Assets.Color7 = g.newImage("Color7.png", ImageFormat.RGB565);
        Assets.Color8 = g.newImage("Color8.png", ImageFormat.RGB565);
        Assets.menu = g.newImage("menu.png", ImageFormat.RGB565);
        Assets.buttonU = g.newImage("buttonU.png", ImageFormat.RGB565);
        Assets.buttonD = g.newImage("buttonD.png", ImageFormat.RGB565);
        Language.lng();
        // Settings.save makes this folder and writes Games/.tcc under external storage: the same one.
        Language.PathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Games/";
        Settings.load(game.getFileIO());
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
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
