package name.cher.framework;

/**
 * Factory that builds music tracks and sound effects from file names.
 */
public interface Audio {
    public Music createMusic(String file);

    public Sound createSound(String file);
}
