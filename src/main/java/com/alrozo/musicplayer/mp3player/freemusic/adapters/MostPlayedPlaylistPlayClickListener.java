/*
 * Starts playback of the playlist behind the most-played tile, looked up in the adapter's
 * playlists by the binder's position when the click arrives; a throttled click or an unset
 * listener does nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class MostPlayedPlaylistPlayClickListener implements View.OnClickListener {

    final MostPlayedPlaylistBinder callback;

    MostPlayedPlaylistPlayClickListener(MostPlayedPlaylistBinder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (callback.adapter.listener != null) {
            callback.adapter.listener.onPlaylistPlayClick(callback.adapter.playlists.get(callback.position));
        }
    }
}
