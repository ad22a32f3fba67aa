/*
 * Plays one asset track, with isPrepared tracking whether the MediaPlayer may be started without
 * another prepare. The constructor prepares synchronously, and stop and the completion callback
 * clear the flag. play prepares again only when the flag is clear.
 */
package name.cher.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import name.cher.framework.Music;

/**
 * A prepared MediaPlayer; stop or the end of the track unprepares it, and play prepares it again.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * volatile because the completion callback and the callers of play and isStopped may run on
     * different threads.
     */
    private volatile boolean isPrepared;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                assetDescriptor.getStartOffset(), assetDescriptor.getLength());
        mediaPlayer.prepare();
        isPrepared = true;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void play() {
        // A call while playing does nothing, so it never restarts the track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared)
                mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // Only a playing player is stopped; a paused one keeps its state and isPrepared stays
            // true.
            isPrepared = false;
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean isStopped() {
        return !isPrepared;
    }

    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    public void dispose() {
        // Stopping first updates isPrepared before the player's resources are released.
        stop();
        mediaPlayer.release();
    }

    public void seekBegin() {
        mediaPlayer.seekTo(0);
    }

    public void onCompletion(MediaPlayer player) {
        isPrepared = false;
    }
}
