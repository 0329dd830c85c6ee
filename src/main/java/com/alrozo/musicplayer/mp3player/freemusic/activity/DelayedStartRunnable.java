/*
 * Runnable for ListSongTrimActivity that runs the song query and connects its result to the
 * recycler view in one step.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.adapter.SongListAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.util.MediaUtils;

/**
 * Fills the song list with the device's songs and hides the progress bar.
 */
class DelayedStartRunnable implements Runnable {
    final ListSongTrimActivity activity;

    DelayedStartRunnable(ListSongTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getAllSongs runs on whichever thread runs this runnable; the adapter keeps this same
        // list, so later changes to songList show through it.
        activity.songList = MediaUtils.getAllSongs(activity);
        activity.adapter = new SongListAdapter(activity, activity.songList);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.progressBar.setVisibility(View.GONE);
    }
}
