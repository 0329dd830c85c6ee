/*
 * Reacts to a tap on a song row of an album detail list by starting playback at that index through
 * the fragment, or by showing a short not_play toast instead.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class AlbumItemClickListener implements SongClickCallback {
    final AlbumSongsCallback2 parent;

    AlbumItemClickListener(AlbumSongsCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onSongClick(int position) {
        if (position < parent.fragment.songs.size()) {
            long dur = parent.fragment.songs.get(position).getDurationSong();
            // The test is strictly greater, so a duration of exactly 1000 gets the toast and 1001
            // plays.
            if (dur > 1000L) {
                parent.fragment.playSongAt(position);
            } else {
                Toast.makeText(parent.fragment.activity,
                        parent.fragment.activity.getResources().getString(R.string.not_play),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
