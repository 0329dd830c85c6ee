/*
 * Tap handler for song rows bound straight to a DetailFragment. A tapped index below the song
 * count whose duration is greater than 1000 plays through playSongAt. Durations of 1000 or less
 * show the not_play toast, and larger indices are ignored.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class SongItemClickListener2 implements SongClickCallback {
    final DetailFragment fragment;

    SongItemClickListener2(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongClick(int position) {
        if (position < fragment.songs.size()) {
            long dur = fragment.songs.get(position).getDurationSong();
            if (dur > 1000L) {
                fragment.playSongAt(position);
            } else {
                Toast.makeText(fragment.activity,
                        fragment.activity.getResources().getString(R.string.not_play),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
