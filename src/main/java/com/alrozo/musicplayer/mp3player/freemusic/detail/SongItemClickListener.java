/*
 * Handles row taps on the song list. A tap plays that song through DetailFragment.playSongAt,
 * unless its duration is 1000 or less, in which case a not-playable toast is shown instead.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class SongItemClickListener implements SongClickCallback {
    final DetailFragment detailFragment;

     SongItemClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSongClick(int position) {
        // Positions beyond the fragment's current songs list are ignored, so a stale row index
        // cannot throw.
        if (position < this.detailFragment.songs.size()) {
            if (this.detailFragment.songs.get(position).getDurationSong() > 1000L) {
                this.detailFragment.playSongAt(position);
            } else {
                Toast.makeText(this.detailFragment.activity, this.detailFragment.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
