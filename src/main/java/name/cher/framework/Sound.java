/*
 * Short sound effect played at a given volume and released with dispose.
 */
package name.cher.framework;

public interface Sound {
    public void play(float volume);

    public void dispose();
}
