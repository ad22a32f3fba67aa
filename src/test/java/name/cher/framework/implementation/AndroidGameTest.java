package name.cher.framework.implementation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;

import name.cher.BrickThisColor.*;
import name.cher.framework.Graphics.ImageFormat;
import name.cher.framework.Image;
import name.cher.framework.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidGameTest {
    private static AndroidGame menu() {
        AndroidGame game = Robolectric.buildActivity(BrickThisColorGame.class).create().get();
        step(game, 2);
        return game;
    }

    private static void step(AndroidGame game, int frames) {
        for (int i = 0; i < frames; i++) {
            game.getCurrentScreen().update(1);
            game.getCurrentScreen().paint(1);
        }
    }

    private static void touch(AndroidGame game, int action, int x, int y) {
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(AndroidGame game, int x, int y) {
        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
        step(game, 1);
    }

    private static int pixel(Image image) {
        return ((AndroidImage) image).bitmap.getPixel(0, 0);
    }

    @Test
    public void startShowsTheSplashThenTheMenu() throws Exception {
        ActivityController<BrickThisColorGame> controller = Robolectric.buildActivity(BrickThisColorGame.class).create();
        AndroidGame game = controller.get();
        step(game, 1);
        assertEquals(pixel(Assets.splash), game.frameBuffer.getPixel(240, 400));
        controller.start().resume();
        for (int i = 0; i < 1000 && !(game.getCurrentScreen() instanceof MainMenuScreen); i++)
            Thread.sleep(10);
        controller.pause();
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
        game.getCurrentScreen().paint(0);
        assertEquals(pixel(Assets.menu), game.frameBuffer.getPixel(10, 10));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            game.frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void languageFollowsTheLocale() {
        Locale.setDefault(new Locale("uk"));
        menu();
        assertEquals("Играть", Language.NewGame);
        Locale.setDefault(Locale.GERMAN);
        menu();
        assertEquals("Play", Language.NewGame);
    }

    @Test
    public void assetsLoadAsImagesMusicAndSound() {
        AndroidGame game = menu();
        Image image = game.getGraphics().newImage("buttonU.png", ImageFormat.ARGB4444);
        assertEquals(240, image.getWidth());
        assertEquals(60, image.getHeight());
        assertEquals(ImageFormat.ARGB4444, image.getFormat());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Music music = game.getAudio().createMusic("Color1.png");
        music.play();
        assertTrue(music.isPlaying());
        music.stop();
        assertTrue(music.isStopped());
        game.getAudio().createSound("Color2.png").play(1);
        assertThrows(RuntimeException.class, () -> game.getAudio().createSound("none.ogg"));
    }
}
