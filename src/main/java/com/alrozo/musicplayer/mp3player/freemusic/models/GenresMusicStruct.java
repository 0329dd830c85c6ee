package com.alrozo.musicplayer.mp3player.freemusic.models;

/**
 * Not Parcelable. The id and count default to zero, and the name and uri to null, until their
 * setters run.
 */
public class GenresMusicStruct {
    private long idGenres;
    private String nameGenres;
    private int numberSongInGenres;
    private String uriGenres;

    public long getIdGenres() {
        return idGenres;
    }

    public String getNameGenres() {
        return nameGenres;
    }

    public int getNumberSongInGenres() {
        return numberSongInGenres;
    }

    public String getUriGenres() {
        return uriGenres;
    }

    public void setIdGenres(long idGenres) {
        this.idGenres = idGenres;
    }

    public void setNameGenres(String nameGenres) {
        this.nameGenres = nameGenres;
    }

    public void setNumberSongInGenres(int numberSongInGenres) {
        this.numberSongInGenres = numberSongInGenres;
    }

    public void setUriGenres(String uriGenres) {
        this.uriGenres = uriGenres;
    }


}
