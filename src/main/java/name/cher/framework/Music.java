/*
 * Controls one music track: play, pause, stop, looping, volume and state queries. seekBegin
 * rewinds the track, and dispose releases it.
 */
package name.cher.framework;

public interface Music {
    public void play();

    public void stop();

    public void pause();

    public void setLooping(boolean looping);

    public void setVolume(float volume);

    public boolean isPlaying();

    public boolean isStopped();

    public boolean isLooping();

    public void dispose();

    void seekBegin();
}
