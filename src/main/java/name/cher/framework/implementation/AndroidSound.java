/*
 * Plays or unloads one sample by the id SoundPool returned when AndroidAudio loaded it; play uses
 * the same volume on both sides, no loop and normal rate.
 */
package name.cher.framework.implementation;

import android.media.SoundPool;

import name.cher.framework.Sound;

public class AndroidSound implements Sound {
    private final SoundPool soundPool;
    private final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    public void play(float volume) {
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    public void dispose() {
        soundPool.unload(soundId);
    }
}
