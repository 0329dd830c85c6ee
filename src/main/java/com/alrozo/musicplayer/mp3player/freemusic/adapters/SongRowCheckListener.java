/*
 * Keeps each SongsMusicStruct's checked flag in step with its row's checkbox. Which song it writes
 * to is taken from the holder's adapter position at the moment of the change, not when the
 * listener is built.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.widget.CompoundButton;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

/**
 * Copies a row checkbox's state onto the song behind that row.
 */
class SongRowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SongCheckViewHolder holder;
    final SongsAdapter parent;

    SongRowCheckListener(SongCheckViewHolder holder, SongsAdapter adapter) {
        this.holder = holder;
        parent = adapter;
    }

    /**
     * The isChecked argument is not used; the state is read from holder.checkBox instead.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SongsMusicStruct song;
        // Defaults to false, so an unchecked box clears the song's flag.
        boolean state = false;
        if (holder.checkBox.isChecked()) {
            // The adapter position is offset by one against allSongs, e.g. position 3 reads
            // allSongs index 2.
            song = holder.parent.allSongs.get(holder.getAdapterPosition() - 1);
            state = true;
        } else {
            // Same lookup as the checked branch; only the state written differs.
            song = holder.parent.allSongs.get(holder.getAdapterPosition() - 1);
        }
        // Writes onto the shared allSongs entry, so the flag outlives the row's view being
        // recycled.
        song.setChecked(state);
    }
}
