/*
 * Handles a tap on a song row of a playlist list filled by SecondaryPlaylistSongsCallback. Indices
 * inside the fragment's songs play through playSongAt when the duration is above 1000; otherwise a
 * not_play toast appears. Indices past the end do nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class SecondaryPlaylistItemClickListener implements SongClickCallback {
    final SecondaryPlaylistSongsCallback parent;

    SecondaryPlaylistItemClickListener(SecondaryPlaylistSongsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSongClick(int position) {
        if (position < parent.fragment.songs.size()) {
            long dur = parent.fragment.songs.get(position).getDurationSong();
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
