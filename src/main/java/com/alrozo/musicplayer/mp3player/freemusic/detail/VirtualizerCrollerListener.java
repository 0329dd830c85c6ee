/*
 * Routes the virtualizer dial on the equalizer screen to the music service. Only value changes
 * matter; the start and end of a drag have no effect.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.customViews.Croller;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.CrollerListener;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

class VirtualizerCrollerListener implements CrollerListener {
    final EqualizerFragment fragment;

    VirtualizerCrollerListener(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public void onStartTracking(Croller croller) {
    }

    /**
     * Passes the dial value as is, only while the stored equalizer preference is on and the
     * service exists. Otherwise the change is dropped and not sent later.
     */
    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // The preference is read on every change, so switching the equalizer on takes effect at
        // the next turn of the dial.
        if (AppPreferences.isEqualizerEnabled(fragment.getContext())) {
            if (Service_Music.getInstance() != null) {
                // The int from the dial is passed straight to the service with no range check
                // here.
                Service_Music.getInstance().setVirtualizerStrength(progress);
            }
        }
    }

    @Override
    public void onStopTracking(Croller croller) {
    }
}
