/*
 * Holds one letter string; no setter is declared, so code here never assigns it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

/**
 * The section letters of a sorted list entry, read by the adapters' section indexers.
 */
public class SortModel {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
