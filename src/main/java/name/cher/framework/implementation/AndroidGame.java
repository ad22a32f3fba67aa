/*
 * Hosts the game as an Activity and owns the engine objects. onCreate builds a 480x800 RGB565
 * frame buffer that AndroidGraphics draws into and the render view shows, scales touches into it,
 * then asks the subclass for the first screen. onResume and onPause start and stop the render
 * thread around the current screen's resume and pause. setScreen swaps screens and is called from
 * a screen's update on that thread. Play Games results arrive later through success listeners.
 */
package name.cher.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

import name.cher.BrickThisColor.R;
import name.cher.framework.Audio;
import name.cher.framework.FileIO;
import name.cher.framework.Game;
import name.cher.framework.Graphics;
import name.cher.framework.Input;
import name.cher.framework.Screen;

/**
 * Hosts a Game in a 480x800 frame buffer; Google Play Games gives sign-in, leaderboard, achievements.
 */
public abstract class AndroidGame extends Activity implements Game {
    Bitmap frameBuffer;
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    /**
     * Stays false until a sign-in task succeeds with an authenticated result.
     */
    boolean signedInGPGS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayGamesSdk.initialize(this);
        frameBuffer = Bitmap.createBitmap(480, 800, Config.RGB_565);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Scale factors map display pixels to the buffer: on a 1080-wide display 480f / 1080 is
        // about 0.444, so a touch at x 540 becomes 240.
        input = new SingleTouchHandler(renderView, 480f / metrics.widthPixels, 800f / metrics.heightPixels);
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Joining the render thread first means no update or paint is running while the screen is
        // paused or disposed.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        screen.backButton();
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * The new screen is resumed before it becomes current. The render loop fetches
     * getCurrentScreen again for paint, so a switch made in update paints the new screen in the
     * same frame.
     */
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public void loginGPGS() {
        PlayGames.getGamesSignInClient(this).signIn()
                .addOnSuccessListener(result -> signedInGPGS = result.isAuthenticated());
    }

    public void unlockAchievementGPGS(String achievementId) {
        PlayGames.getAchievementsClient(this).unlock(achievementId);
    }

    public void getAchievementsGPGS() {
        PlayGames.getAchievementsClient(this).getAchievementsIntent()
                .addOnSuccessListener(intent -> startActivityForResult(intent, 0));
    }

    public void submitScoreGPGS(int score) {
        PlayGames.getLeaderboardsClient(this).submitScore(getString(R.string.leaderboard_id), score);
    }

    public void getLeaderboardGPGS() {
        PlayGames.getLeaderboardsClient(this).getLeaderboardIntent(getString(R.string.leaderboard_id))
                .addOnSuccessListener(intent -> startActivityForResult(intent, 0));
    }

    public boolean getSignedInGPGS() {
        return signedInGPGS;
    }
}
