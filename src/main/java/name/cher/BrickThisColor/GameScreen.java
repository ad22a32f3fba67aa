package name.cher.BrickThisColor;

import android.graphics.Paint;

import java.util.Random;

import name.cher.framework.Game;
import name.cher.framework.Graphics;
import name.cher.framework.Image;
import name.cher.framework.Input.TouchEvent;
import name.cher.framework.Screen;

/**
 * Where BrickColor is played. The board is 18 rows by 11 columns of 40x40 cells below the 80-high
 * Assets.tileTop; columns 0 and 10 and row 17 hold WALL, and the next piece shows beside it.
 */
public class GameScreen extends Screen {
    /**
     * Only Running moves the board. The other states just wait for a touch to be released.
     */
    enum GameState { Ready, Running, Paused, GameOver }

    /**
     * ROWS and COLUMNS include the walls, so bricks can only land in 17 rows by 9 columns. Cell
     * (i, j) is drawn at x = j * 40, y = 80 + i * 40, so row 17 spans y 760 to 800, the bottom of
     * the frame.
     */
    static final int WALL = 9, ROWS = 18, COLUMNS = 11, CELL = 40, TOP = 80;
    /** A touch that moves further down than this is a drag, which drops the piece. */
    static final int DRAG = 60;
    /** With tcSpeed 42 the piece falls a row every other update. */
    static final int FAST_SPEED = 42;

    /** Board cells: 0 empty, 1 to 8 the colours of Assets.Color1 to Color8, WALL the border. */
    public static int[][] tcArray = new int[ROWS][COLUMNS], tcArrayCopy = new int[ROWS][COLUMNS];
    /** The next piece: Kolvo1 bricks coloured tcColor[1] to tcColor[3]. */
    public static int[] tcColor = new int[4];
    public static int Kolvo1, tcLevel, tcSpeed, tcScore, livesLeft;
    private static final Random random = new Random();

    GameState state = GameState.Ready;
    private final BrickColor brick;
    private final Image[] colors = { Assets.Color1, Assets.Color2, Assets.Color3, Assets.Color4,
            Assets.Color5, Assets.Color6, Assets.Color7, Assets.Color8 };
    /**
     * Where the current touch went down. Drags and releases are measured from here.
     */
    private int downY;

    public GameScreen(Game game) {
        super(game);
        // Both boards start the same: empty inside, WALL on the sides and bottom. The arrays are
        // static, so every new GameScreen wipes the previous game.
        for (int i = 0; i < ROWS; i++)
            for (int j = 0; j < COLUMNS; j++)
                tcArray[i][j] = tcArrayCopy[i][j] = i == ROWS - 1 || j == 0 || j == COLUMNS - 1 ? WALL : 0;
        tcScore = 0;
        tcLevel = 1;
        tcSpeed = 2;
        livesLeft = 1;
        // Kolvo1 and tcColor are set before BrickColor is built. The tests set them the same way
        // to choose a piece's colours.
        Randomize();
        brick = new BrickColor();
    }

    public static void Randomize() {
        // 1 to 3 bricks, each colour 1 to 8, so colour - 1 indexes colors. All three colours are
        // drawn even when fewer bricks are used.
        Kolvo1 = random.nextInt(3) + 1;
        for (int i = 1; i <= 3; i++)
            tcColor[i] = random.nextInt(8) + 1;
    }

    @Override
    public void update(float deltaTime) {
        // Outside Running only a release counts. Ready starts on any release. Paused resumes on
        // the button at 300 and goes to the menu on the button at 400. GameOver goes to the menu
        // on any release.
        for (TouchEvent event : game.getInput().getTouchEvents()) {
            if (state == GameState.Running)
                control(event);
            else if (event.type != TouchEvent.TOUCH_UP)
                continue;
            else if (state == GameState.Ready || state == GameState.Paused && MainMenuScreen.inButton(event.x, event.y, 300))
                state = GameState.Running;
            else if (state == GameState.GameOver || MainMenuScreen.inButton(event.x, event.y, 400)) {
                game.setScreen(new MainMenuScreen(game));
                // This screen has been replaced, so the remaining events and the game step must
                // not run.
                return;
            }
        }
        if (state != GameState.Running)
            return;
        brick.update();
        // For example, a score of 250 gives level 250 / 100 + 1 = 3.
        tcLevel = tcScore / 100 + 1;
        // Checked after brick.update, so the game ends on the same frame that livesLeft reaches 0.
        if (livesLeft == 0)
            gameOver();
    }

    /** Thirds of the width: left, right, and in the middle turn above half the height, swap below. */
    private void control(TouchEvent event) {
        // A drag more than DRAG below the touch-down speeds up the fall, and its release is not
        // treated as a tap. The 480-wide frame splits into thirds at 160 and 320.
        if (event.type == TouchEvent.TOUCH_DOWN)
            downY = event.y;
        else if (event.type == TouchEvent.TOUCH_DRAGGED && event.y - downY > DRAG)
            tcSpeed = FAST_SPEED;
        else if (event.type == TouchEvent.TOUCH_UP && event.y - downY <= DRAG) {
            if (event.x < 160)
                brick.setMoveX(-1);
            else if (event.x >= 320)
                brick.setMoveX(1);
            else if (event.y < 400)
                brick.Turn();
            else
                brick.Replacement();
        }
    }

    /**
     * The high score is saved only when it is beaten. The leaderboard gets the score only if the
     * player is signed in at this moment.
     */
    private void gameOver() {
        state = GameState.GameOver;
        if (tcScore > Settings.tcHiScore) {
            Settings.tcHiScore = tcScore;
            Settings.save(game.getFileIO());
        }
        if (game.getSignedInGPGS())
            game.submitScoreGPGS(tcScore);
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // This Paint is shared with the menu: white, 30 px, centred on the x it is given.
        Paint paint = MainMenuScreen.paint;
        g.drawImage(Assets.background, 0, 0);
        g.drawImage(Assets.tileTop, 0, 0);
        // Only values 1 to 8 are drawn, so empty cells and WALL show the background.
        for (int i = 0; i < ROWS; i++)
            for (int j = 0; j < COLUMNS; j++)
                if (tcArray[i][j] >= 1 && tcArray[i][j] <= 8)
                    g.drawImage(colors[tcArray[i][j] - 1], j * CELL, TOP + i * CELL);
        // The next piece as it will appear: tcColor[1] lowest, a single brick tcColor[2].
        for (int k = 1; k <= 3; k++)
            if (Kolvo1 == 1 ? k == 2 : k <= Kolvo1)
                g.drawImage(colors[tcColor[k] - 1], COLUMNS * CELL, TOP + (3 - k) * CELL);
        g.drawString(Language.Score + " " + tcScore, 120, 50, paint);
        g.drawString(Language.Level + " " + tcLevel, 360, 50, paint);
        if (state == GameState.Running)
            return;
        // A 0x99-alpha black layer over the whole 480x800 frame dims the board behind the overlay.
        g.drawRect(0, 0, 480, 800, 0x99000000);
        if (state == GameState.Ready)
            g.drawString(Language.TapStart, 240, 400, paint);
        else if (state == GameState.Paused) {
            // These y values match the hit tests in update, 300 to resume and 400 for the menu.
            MainMenuScreen.drawButton(game, Language.Resume, 300);
            MainMenuScreen.drawButton(game, Language.Menu, 400);
        } else {
            g.drawString(Language.GameOver, 240, 300, paint);
            g.drawString(Language.YouScorePoints + " " + tcScore, 240, 400, paint);
            g.drawString(Language.TapReturn, 240, 500, paint);
        }
    }

    @Override
    public void pause() {
        // Only a running game pauses. Ready and GameOver keep their own overlay.
        if (state == GameState.Running)
            state = GameState.Paused;
    }

    /**
     * Nothing restarts here. A paused game waits for the Resume button.
     */
    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Back pauses the game instead of leaving. Leaving goes through the Menu button.
     */
    @Override
    public void backButton() {
        pause();
    }
}
