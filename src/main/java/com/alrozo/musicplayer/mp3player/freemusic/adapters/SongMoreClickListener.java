/*
 * Builds a SongMorePopup for the song at the row's position in displayedSongs and shows it from
 * the tapped view. Unlike the SongsAdapter listeners, it has no ClickThrottle check and no header
 * offset.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.Gravity;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.popup.SongMorePopup;

/**
 * Opens the song's menu popup from a SongsAdapter2 row, as SongMenuClickListener does for
 * SongsAdapter.
 */
class SongMoreClickListener implements View.OnClickListener {
    final SongsAdapter2 adapter;
    final int position;

    SongMoreClickListener(SongsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Position indexes displayedSongs directly, e.g. position 0 opens the first song. Every
        // tap creates a new popup.
        SongMorePopup songMorePopup = new SongMorePopup(adapter.context, adapter.displayedSongs.get(position));
        // The tapped view is passed with Gravity.BOTTOM and zero x and y offsets.
        songMorePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
