/*
 * Orders songs by title in ascending String.compareTo order; SongsAdapter.setSongs uses it to sort
 * the main list.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.Comparator;

class NameComparator implements Comparator<SongsMusicStruct> {
    final SongsAdapter adapter;

    NameComparator(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareByNameAsc(SongsMusicStruct song0, SongsMusicStruct song1) {
        // The comparison is case-sensitive, so "Zebra" sorts before "apple" because uppercase
        // letters have lower char codes.
        return song0.getNameSong().compareTo(song1.getNameSong());
    }

    @Override
    public int compare(SongsMusicStruct o1, SongsMusicStruct o2) {
        return compareByNameAsc(o1, o2);
    }
}
