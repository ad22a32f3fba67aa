/*
 * Shows the saved high score and three buttons stacked at y 400, 480 and 560, and shares its
 * Paint, hit test and button drawing with GameScreen. update acts only on released touches. The
 * first button starts a game. The other two open the Play Games leaderboard or achievements, or
 * start a sign-in when not signed in, so after a successful sign-in a second tap opens the view.
 */
package name.cher.BrickThisColor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;

import name.cher.framework.Game;
import name.cher.framework.Graphics;
import name.cher.framework.Input;
import name.cher.framework.Input.TouchEvent;
import name.cher.framework.Screen;

public class MainMenuScreen extends Screen {
    /** Buttons are Assets.buttonU's size, 240x60, centred across the 480-wide frame buffer. */
    static final int BUTTON_X = 120, BUTTON_WIDTH = 240, BUTTON_HEIGHT = 60;
    static final Paint paint = new Paint();
    static {
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
    }

    public MainMenuScreen(Game game) {
        super(game);
    }

    /**
     * The ranges are half-open: the button at 400 covers x 120 to 359 and y 400 to 459, so (240,
     * 430) is inside and (360, 430) is not.
     */
    static boolean inButton(int x, int y, int buttonY) {
        return x >= BUTTON_X && x < BUTTON_X + BUTTON_WIDTH && y >= buttonY && y < buttonY + BUTTON_HEIGHT;
    }

    /** Draws Assets.buttonD while a touch holds the button down, else Assets.buttonU. */
    static void drawButton(Game game, String text, int buttonY) {
        Input input = game.getInput();
        // Uses the current position of pointer 0, so sliding a held finger off the button shows it
        // raised again.
        boolean held = input.isTouchDown(0) && inButton(input.getTouchX(0), input.getTouchY(0), buttonY);
        game.getGraphics().drawImage(held ? Assets.buttonD : Assets.buttonU, BUTTON_X, buttonY);
        game.getGraphics().drawString(text, 240, buttonY + 40, paint);
    }

    @Override
    public void update(float deltaTime) {
        for (TouchEvent event : game.getInput().getTouchEvents()) {
            if (event.type != TouchEvent.TOUCH_UP)
                continue;
            if (inButton(event.x, event.y, 400)) {
                game.setScreen(new GameScreen(game));
                // Returning stops the menu from handling the rest of this batch after it has been
                // replaced.
                return;
            }
            if (inButton(event.x, event.y, 480)) {
                if (game.getSignedInGPGS())
                    game.getLeaderboardGPGS();
                else
                    game.loginGPGS();
            } else if (inButton(event.x, event.y, 560)) {
                if (game.getSignedInGPGS())
                    game.getAchievementsGPGS();
                else
                    game.loginGPGS();
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);
        g.drawString(Language.TopScore + Settings.tcHiScore, 240, 300, paint);
        drawButton(game, Language.NewGame, 400);
        drawButton(game, Language.googleHighScores, 480);
        drawButton(game, Language.googleAchievements, 560);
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
        ((Activity) game).finish();
    }
}
