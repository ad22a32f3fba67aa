/*
 * Central access point that screens use to reach input, files, graphics and audio, and to switch
 * screens. Its GPGS methods cover sign-in, achievements, score submission and leaderboards.
 */
package name.cher.framework;

public interface Game {

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getInitScreen();

    public void   loginGPGS();
    public void   unlockAchievementGPGS(String achievementId);
    public void   getAchievementsGPGS();
    public void   submitScoreGPGS(int score);
    public void   getLeaderboardGPGS();
    public boolean  getSignedInGPGS();
}
