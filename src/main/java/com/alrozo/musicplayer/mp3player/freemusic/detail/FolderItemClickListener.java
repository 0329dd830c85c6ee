/*
 * Reacts to a tap on a song row of the folder detail list. An index inside the fragment's songs
 * whose duration is above 1000 starts playback through playSongAt, a shorter one shows the
 * not_play toast, and an index past the end is ignored.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class FolderItemClickListener implements SongClickCallback {
    final FolderSongsCallback parent;

    FolderItemClickListener(FolderSongsCallback parent) {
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
