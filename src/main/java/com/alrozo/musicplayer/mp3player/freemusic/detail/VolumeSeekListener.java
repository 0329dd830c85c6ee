/*
 * Sets the music stream volume to the slider's position on every change, without showing the
 * system volume UI.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EqualizerFragment fragment;

    VolumeSeekListener(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress value set by VolumeObserver is also written back
        // to the stream.
        if (fragment.mAudioManager != null) {
            fragment.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
