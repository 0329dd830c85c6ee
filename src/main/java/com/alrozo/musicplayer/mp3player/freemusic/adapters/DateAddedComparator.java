/*
 * Orders songs by their date-added value, newest first, for the recently added list in
 * SongsAdapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.Comparator;

class DateAddedComparator implements Comparator<SongsMusicStruct> {
    final SongsAdapter adapter;

    DateAddedComparator(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareByDateAddedDesc(SongsMusicStruct song0, SongsMusicStruct song1) {
        // The arguments are swapped against natural order: when song1's date is later the result
        // is positive, so song1 sorts ahead.
        return song1.getDate_added().compareTo(song0.getDate_added());
    }

    @Override
    public int compare(SongsMusicStruct o1, SongsMusicStruct o2) {
        return compareByDateAddedDesc(o1, o2);
    }
}
