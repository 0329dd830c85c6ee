/*
 * Orders artists by date added, in descending order, with undated entries after dated ones;
 * compare delegates to compareByDateAdded.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

import java.util.Comparator;

class DateAddedComparator2 implements Comparator<ArtistMusicStruct> {
    final ArtistsAdapter adapter;

    DateAddedComparator2(ArtistsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ArtistMusicStruct o1, ArtistMusicStruct o2) {
        return compareByDateAdded(o1, o2);
    }

    // Newest first; entries without a date come last.
    public int compareByDateAdded(ArtistMusicStruct o1, ArtistMusicStruct o2) {
        // If either date is null, Boolean.compare puts the null side after: o1 null with o2 dated
        // gives compare(true, false) = 1, and two nulls give 0.
        if (o2.getDate_added() == null || o1.getDate_added() == null)
            return Boolean.compare(o1.getDate_added() == null, o2.getDate_added() == null);
        // Arguments are swapped to reverse the natural order of the dates.
        return o2.getDate_added().compareTo(o1.getDate_added());
    }
}
