/*
 * Runs the real activity under Robolectric with native graphics. Except in the launch test, it
 * steps screens by hand, update then paint, instead of through the render thread. Helpers replay
 * touches given in frame-buffer coordinates, and board tests set and read GameScreen's static
 * arrays, which each new GameScreen resets.
 */
package name.cher.framework.implementation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidGameTest {
    /**
     * The activity is only created, so no render thread runs; the first step loads the splash, and
     * the second loads the rest and switches to the menu.
     */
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

    /**
     * Inverse of SingleTouchHandler's scaling: on a 320-wide display x 240 is sent as 160, which
     * the handler maps back to 240.
     */
    private static void touch(AndroidGame game, int action, int x, int y) {
        DisplayMetrics screen = game.getResources().getDisplayMetrics();
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                x * screen.widthPixels / 480f, y * screen.heightPixels / 800f, 0));
    }

    private static void tap(AndroidGame game, int x, int y) {
        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
        // One step, so the screen handles both events of the tap.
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
        // Starting and resuming launches the real render thread, which runs the second update.
        controller.start().resume();
        for (int i = 0; i < 1000 && !(game.getCurrentScreen() instanceof MainMenuScreen); i++)
            Thread.sleep(10);
        // Pausing joins the render thread, so it no longer writes the buffer before the menu is
        // painted and checked.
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
        // The uk locale yields the non-English strings while German falls back to English; menu
        // reruns Language.lng through the loading screen.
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
        // The shadow player needs media info for every source; this one reports 1000 ms and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Music music = game.getAudio().createMusic("Color1.png");
        music.play();
        assertTrue(music.isPlaying());
        music.stop();
        assertTrue(music.isStopped());
        game.getAudio().createSound("Color2.png").play(1);
        assertThrows(RuntimeException.class, () -> game.getAudio().createSound("none.ogg"));
    }

    /** A new board, then a piece of these colours, made as the game makes them. */
    private static BrickColor piece(int... colours) {
        new GameScreen(null);
        GameScreen.Kolvo1 = colours.length;
        for (int i = 0; i < colours.length; i++)
            GameScreen.tcColor[colours.length == 1 ? 2 : i + 1] = colours[i];
        return new BrickColor();
    }

    @Test
    public void aTapStartsAGameWhosePiecesDropMoveTurnAndSwap() {
        AndroidGame game = menu();
        // (240, 430) falls in the New Game button, y 400 to 459.
        tap(game, 240, 430);
        step(game, 30);
        assertEquals(0, GameScreen.tcArray[1][5]);
        tap(game, 240, 100);
        GameScreen.Kolvo1 = 3;
        GameScreen.tcColor[1] = 1;
        GameScreen.tcColor[2] = 2;
        GameScreen.tcColor[3] = 3;
        // Dragging 100 down from the press is over DRAG 60, so tcSpeed becomes FAST_SPEED and the
        // piece lands on row 16, the last above the wall row.
        touch(game, MotionEvent.ACTION_DOWN, 240, 300);
        touch(game, MotionEvent.ACTION_MOVE, 240, 400);
        step(game, 40);
        assertNotEquals(0, GameScreen.tcArrayCopy[16][5]);
        // A release in the middle third above y 400 turns the piece that spawned from the colours
        // set above.
        tap(game, 240, 100);
        assertArrayEquals(new int[] {3, 2, 1}, Arrays.copyOfRange(GameScreen.tcArray[1], 4, 7));
        // Middle third below y 400 swaps, x under 160 moves left and x from 320 up moves right.
        tap(game, 240, 600);
        tap(game, 60, 600);
        assertArrayEquals(new int[] {2, 1, 3}, Arrays.copyOfRange(GameScreen.tcArray[1], 3, 6));
        tap(game, 420, 600);
        assertArrayEquals(new int[] {2, 1, 3}, Arrays.copyOfRange(GameScreen.tcArray[1], 4, 7));
        GameScreen.tcScore = 250;
        step(game, 1);
        assertEquals(3, GameScreen.tcLevel);
    }

    @Test
    public void threeFourOrFiveOfAColourInAnyLineClearAndScore() {
        int[][] cases = { // the score, then row and column of each brick that the falling one completes
                {6, 16, 3, 16, 4}, {10, 16, 2, 16, 3, 16, 4}, {20, 16, 1, 16, 2, 16, 3, 16, 4},
                {6, 15, 5, 16, 5}, {10, 14, 5, 15, 5, 16, 5}, {20, 13, 5, 14, 5, 15, 5, 16, 5},
                {6, 14, 3, 15, 4}, {10, 13, 2, 14, 3, 15, 4}, {20, 12, 1, 13, 2, 14, 3, 15, 4},
                {6, 14, 7, 15, 6}, {10, 13, 8, 14, 7, 15, 6}, {20, 12, 9, 13, 8, 14, 7, 15, 6},
                {10, 2, 5, 3, 5, 4, 5}, {12, 0, 3, 1, 4, 3, 5, 4, 6, 5, 7}, {18, 0, 3, 1, 3, 1, 4, 2, 3, 3, 3, 2, 5, 3, 5, 4, 5}};
        // Three alike in a line score 6, four score 10 and five score 20, in rows, columns and
        // both diagonals.
        for (int[] c : cases) {
            BrickColor brick = piece(4);
            for (int i = 1; i < c.length; i += 2)
                GameScreen.tcArrayCopy[c[i]][c[i + 1]] = 4;
            // At FAST_SPEED a row falls every other update, so 40 updates are enough for 20 rows,
            // more than the 17 open ones.
            GameScreen.tcSpeed = 42;
            for (int i = 0; i < 40; i++)
                brick.update();
            assertEquals(c[0], GameScreen.tcScore);
            for (int i = 0; i < 17; i++)
                for (int j = 1; j < 10; j++)
                    assertEquals(0, GameScreen.tcArrayCopy[i][j]);
        }
    }

    @Test
    public void wallsAndBricksStopMovesAndTurnsAndAFullSpawnEndsTheGame() {
        BrickColor brick = piece(1);
        // The brick is pushed right until the wall at column 10 stops it at 9.
        for (int i = 0; i < 5; i++) {
            brick.setMoveX(1);
            brick.update();
        }
        assertEquals(1, GameScreen.tcArray[1][9]);
        GameScreen.tcArrayCopy[1][8] = 2;
        brick.setMoveX(-1);
        brick.update();
        assertEquals(1, GameScreen.tcArray[1][9]);
        brick = piece(1, 2, 3);
        // A brick at row 1, column 6 blocks the turn, so the piece stays upright with colour 3 on
        // top.
        GameScreen.tcArrayCopy[1][6] = 4;
        brick.update();
        brick.Turn();
        brick.update();
        assertEquals(3, GameScreen.tcArray[0][5]);
        // A brick at row 3 stops the piece near the top, so the next spawn has no room and
        // livesLeft drops to 0.
        GameScreen.tcArrayCopy[3][5] = 4;
        for (int i = 0; i < 25; i++)
            brick.update();
        assertEquals(0, GameScreen.livesLeft);
    }

    @Test
    public void backPausesResumeGoesOnAndMenuLeaves() {
        AndroidGame game = menu();
        tap(game, 240, 430);
        tap(game, 240, 100);
        // Back pauses a running game; the copied board must not change while paused.
        game.onBackPressed();
        int[][] board = Arrays.stream(GameScreen.tcArray).map(int[]::clone).toArray(int[][]::new);
        step(game, 30);
        assertArrayEquals(board, GameScreen.tcArray);
        // (240, 330) is in the Resume button, y 300 to 359.
        tap(game, 240, 330);
        step(game, 30);
        assertFalse(Arrays.deepEquals(board, GameScreen.tcArray));
        game.onBackPressed();
        tap(game, 240, 430);
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void aFullBoardEndsTheGameAndItsHighScoreIsSavedSubmittedAndLoaded() {
        Settings.tcHiScore = 0;
        AndroidGame game = menu();
        // While signed out, the leaderboard button only signs in, so the score can be submitted
        // later.
        tap(game, 240, 510);
        tap(game, 240, 430);
        tap(game, 240, 100);
        GameScreen.tcScore = 150;
        // Colour (3i + j) % 8 + 1 differs by 1 along a row, 3 down a column, 4 and 2 along the
        // diagonals, so no three alike line up.
        for (int i = 3; i < 17; i++)
            for (int j = 1; j < 10; j++)
                GameScreen.tcArrayCopy[i][j] = (i * 3 + j) % 8 + 1;
        // Pieces pile onto the filled rows until a spawn fails; 300 steps bound the loop.
        for (int i = 0; i < 300 && GameScreen.livesLeft > 0; i++)
            step(game, 1);
        int score = GameScreen.tcScore;
        assertTrue(score >= 150);
        assertEquals(score, Settings.tcHiScore);
        // Any release on the game-over screen returns to the menu.
        tap(game, 240, 400);
        tap(game, 240, 510);
        assertEquals(score, shadowOf(game).getNextStartedActivity().getLongExtra("score", 0));
        Settings.tcHiScore = 0;
        menu();
        assertEquals(score, Settings.tcHiScore);
    }

    @Test
    public void menuSignsInThenShowsAchievementsAndLeaderboardAndBackLeaves() {
        AndroidGame game = menu();
        // (240, 590) is the achievements button; while signed out, the tap only signs in and opens
        // nothing.
        tap(game, 240, 590);
        assertTrue(game.getSignedInGPGS());
        assertNull(shadowOf(game).getNextStartedActivity());
        game.unlockAchievementGPGS("firstLine");
        tap(game, 240, 590);
        assertTrue(shadowOf(game).getNextStartedActivity().getStringArrayListExtra("unlocked").contains("firstLine"));
        tap(game, 240, 510);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", shadowOf(game).getNextStartedActivity().getAction());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
