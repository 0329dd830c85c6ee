package com.alrozo.musicplayer.mp3player.freemusic.models;

/**
 * Not Parcelable. The id and count default to zero, and the name and uri to null, until their
 * setters run.
 */
public class GenresMusicStruct {
    private long idGrenres;
    private String nameGenres;
    private int numberSongInGenres;
    private String uriRenres;

    public long getIdGrenres() {
        return idGrenres;
    }

    public String getNameGenres() {
        return nameGenres;
    }

    public int getNumberSongInGenres() {
        return numberSongInGenres;
    }

    public String getUriRenres() {
        return uriRenres;
    }

    public void setIdGrenres(long idGrenres) {
        this.idGrenres = idGrenres;
    }

    public void setNameGenres(String nameGenres) {
        this.nameGenres = nameGenres;
    }

    public void setNumberSongInGenres(int numberSongInGenres) {
        this.numberSongInGenres = numberSongInGenres;
    }

    public void setUriRenres(String uriRenres) {
        this.uriRenres = uriRenres;
    }


}
