/*
 * Holds the game's file locations and its on-screen text, choosing Russian or English text from
 * the device's default locale. lng passes the locale's display-language name to setLanguage, which
 * turns it into a short code. lng then fills every text field in one branch. The text fields are
 * shared static state and stay null until lng has run.
 */
package name.cher.BrickThisColor;

import java.util.Locale;

public class Language {
    private static String lang;
    public static final String urlString = "http://files.example/gamefiles.php";
    public static String PathFile =  "/mnt/sdcard/Games/"; // путь где искать
    public static String file_url = "http://files.example/gamefiles/"; //путь где искать 
    public static final String FileNameLoad = "tetriscolorcube.xml";
    public static final String FileNameSave = "tetriscolorcube.xml";
    /**
     * Built once when the class initializes, so a later change to PathFile does not change this
     * value.
     */
    public final static String exsistingFileName = PathFile + "tetriscolorcube.xml";

    public static String UserName;

    public static String NewGame, GameOver, TapReturn, Resume, Menu, TapStart,
        Level, YouScorePoints, Score, TopScore, googleAchievements, googleHighScores;

    public static void lng() {
        Language.UserName = "";
        // Language options
        Language.lang = Language.setLanguage(Locale.getDefault().getDisplayLanguage());
        // Only the ru code gets Russian text; en and es both fall through to English.
        if (Language.lang == "ru") {
            Language.NewGame = "Играть";
            Language.GameOver = "КОНЕЦ ИГРЫ.";
            Language.TapReturn = "нажмите на экран, пожалуйста!";
            Language.Resume = "Продолжить";
            Language.Menu = "Меню";
            Language.TapStart = "Для старта нажмите на экран.";
            Language.Level = "Уровень:";
            Language.YouScorePoints = "Вы набрали очков :";
            Language.Score = "Очки :";
            Language.TopScore = "Ваш рекорд: ";
            Language.googleHighScores = "Рекорды";
            Language.googleAchievements = "Достижения";
        }
        else {
            Language.NewGame = "Play";
            Language.GameOver = "GAME OVER.";
            Language.TapReturn = "Tap to return.";
            Language.Resume = "Resume";
            Language.Menu = "Menu";
            Language.TapStart = "Tap to Start.";
            Language.Level = "Level :";
            Language.YouScorePoints = "You score points :";
            Language.Score = "Score:";
            Language.TopScore = "Top Score: ";
            Language.googleHighScores = "HighScores";
            Language.googleAchievements = "Achievements";
        }
    }

    /**
     * Matches the display name exactly, so "русский" or "українська" gives ru, "español" gives es,
     * and "English" or any other name gives en.
     */
    private static String setLanguage(String lang) {
        if (lang.equals("English")) {
            Language.UserLanguage = "en";
        } else if (lang.equals("español")) {
            Language.UserLanguage = "es";
        } else if (lang.equals("русский") || lang.equals("українська")) {
            Language.UserLanguage = "ru";
        } else {
            Language.UserLanguage = "en";
        }
        return Language.UserLanguage;
    }

    /**
     * Keeps the last code returned by setLanguage.
     */
    private static String UserLanguage;
}
