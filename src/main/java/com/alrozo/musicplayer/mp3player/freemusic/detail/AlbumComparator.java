/*
 * Sorts albums by getDateAdded, newest first. Albums missing a date neither lead nor trail.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

import java.util.Comparator;

/**
 * Newest album first, for the recently added header. AlbumLoader stores the album's date added
 * in dateAdded; albums without one compare as equal.
 */
class AlbumComparator implements Comparator<AlbumMusicMusicStruct> {
    final AlbumFragment fragment;

    AlbumComparator(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public int compare(AlbumMusicMusicStruct o1, AlbumMusicMusicStruct o2) {
        // A missing date on either side counts as a tie, so those albums stay where the sort
        // leaves them.
        if (o1.getDateAdded() == null || o2.getDateAdded() == null) {
            return 0;
        }
        // Comparing o2 with o1 reverses the natural order, so the later date comes first.
        return o2.getDateAdded().compareTo(o1.getDateAdded());
    }
}
