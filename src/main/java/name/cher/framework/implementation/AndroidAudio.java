/*
 * Loads audio from app assets. Music becomes a MediaPlayer track, and sounds go into one shared
 * SoundPool. Any IOException is rethrown as an unchecked RuntimeException that names the file.
 */
package name.cher.framework.implementation;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import name.cher.framework.Audio;
import name.cher.framework.Music;
import name.cher.framework.Sound;

/**
 * Music streams through a MediaPlayer, sounds play from a SoundPool; both read assets.
 */
public class AndroidAudio implements Audio {
    private final AssetManager assets;
    /**
     * At most 20 sounds play at once, all on the music stream.
     */
    private final SoundPool soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

    public AndroidAudio(Activity activity) {
        // Makes the volume keys adjust the music stream, the one the pool plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
    }

    public Music createMusic(String file) {
        try {
            return new AndroidMusic(assets.openFd(file));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + file + "'", e);
        }
    }

    public Sound createSound(String file) {
        try {
            return new AndroidSound(soundPool, soundPool.load(assets.openFd(file), 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + file + "'", e);
        }
    }
}
