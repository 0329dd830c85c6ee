/*
 * Plain holder for a composer's name and song count, both set only through setters; the name
 * starts null and the count starts at zero.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

public class ComposerMusicStruct {

    private String nameComposer;
    private int numberSongOfComposer;

    public String getNameComposer() {
        return nameComposer;
    }

    public int getNumberSongOfComposer() {
        return numberSongOfComposer;
    }

    public void setNameComposer(String nameComposer) {
        this.nameComposer = nameComposer;
    }

    public void setNumberSongOfComposer(int number) {
        this.numberSongOfComposer = number;
    }

}
