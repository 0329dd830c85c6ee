/*
 * Brings a media scan's completion back to the main thread: the scanner calls onScanCompleted on
 * its own thread, that posts this same object to a main-looper Handler, and run then tells the
 * song listeners about the song captured in the constructor.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

/**
 * Once the scanner has read the edited file again, tells the song listeners on the main thread
 * that the song changed, so the lists load it again. The song is taken when the scan is asked
 * for, because the editor drops it on hide().
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener, Runnable {
    final EditMusicTagView view;
    final SongsMusicStruct song;

    ScanCompletedListener(EditMusicTagView view) {
        this.view = view;
        this.song = view.song;
    }

    /** Runs on the scanner's thread. */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The path and uri are not used; the song field alone says which song changed.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        MusicListeners.notifySongUpdated(song);
    }
}
