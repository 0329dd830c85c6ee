/*
 * Click handler of the editor's play button; startPlayback decides between playing and pausing and
 * receives the start marker's pixel position.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.view.View;

/**
 * The play button plays the selection from the start marker, or pauses while playing.
 */
class PlayClickListener implements View.OnClickListener {
    final RingdroidEditActivity activity;

    PlayClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlayback(activity.startPos);
    }
}
