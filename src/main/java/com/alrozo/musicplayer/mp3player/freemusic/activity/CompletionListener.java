/*
 * MediaPlayer completion callback that sends end-of-file into the editor's pausePlayback, so
 * finishing and pausing share one path.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.media.MediaPlayer;

/**
 * Playback that reaches the end of the file stops as a pause does.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final RingdroidEditActivity activity;

    CompletionListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.pausePlayback();
    }
}
