/*
 * Keeps the fragment's volume slider in step with the music stream volume whenever a watched
 * system setting changes.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class VolumeObserver extends ContentObserver {

    final EqualizerFragment fragment;

    public VolumeObserver(EqualizerFragment equalizerFragment, Handler handler) {
        super(handler);
        fragment = equalizerFragment;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Skips the update until setupEqualizer has set both the audio manager and the slider; the
        // slider gets the current level, not the change.
        if (fragment.mAudioManager != null && fragment.volumeSeekBar != null) {
            fragment.volumeSeekBar.setProgress(fragment.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

}
