/*
 * Keeps SongsAdapter2's selection in step with a row's checkbox. On each change it adds or removes
 * the song at the holder's current adapter position in selectedSongs, then copies the state onto
 * the song's checked flag.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.widget.CompoundButton;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SongViewHolder holder;
    final SongsAdapter2 adapter;

    SongCheckListener(SongViewHolder holder, SongsAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The position is read when the event fires, not when the listener was made, so it follows the
     * row if items move.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (holder.checkBox != null) {
            boolean state;
            SongsMusicStruct song;
            // The box's current state is read instead of the checked argument; inside this
            // callback both hold the same value.
            if (holder.checkBox.isChecked()) {
                holder.adapter.selectedSongs.add(holder.adapter.displayedSongs.get(holder.getAdapterPosition()));
                state = true;
                song = holder.adapter.displayedSongs.get(holder.getAdapterPosition());
            } else {
                // ArrayList.remove drops only the first entry equal to the song.
                holder.adapter.selectedSongs.remove(holder.adapter.displayedSongs.get(holder.getAdapterPosition()));
                state = false;
                song = holder.adapter.displayedSongs.get(holder.getAdapterPosition());
            }
            // Storing the state on the song lets onBindViewHolder restore the box when the row is
            // rebound.
            song.setChecked(state);
        }
    }
}
