/*
 * Data holder for one artist, filled through its setters and passed between components as a
 * Parcelable. idArtists has a setter but no getter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable artist record. writeToParcel and the Parcel constructor must keep the same field
 * order: id, name, album count, song count, art uri, date.
 */
public class ArtistMusicStruct implements Parcelable {
    private long idArtists;
    private String strArtist;
    private long numberAlbumOfArtist;
    private long numberSongOfArtist;
    private String uriString;
    /** date_added of the artist's first song; null until the loader sets it. */
    private Long date_added;

    public ArtistMusicStruct() {
    }

    protected ArtistMusicStruct(Parcel in) {
        idArtists = in.readLong();
        strArtist = in.readString();
        numberAlbumOfArtist = in.readLong();
        numberSongOfArtist = in.readLong();
        uriString = in.readString();
        // readValue returns the Long that was written, or null when null was written.
        date_added = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android requires a static CREATOR field to rebuild the object from a parcel.
     */
    public static final Creator<ArtistMusicStruct> CREATOR = new Creator<ArtistMusicStruct>() {
        @Override
        public ArtistMusicStruct createFromParcel(Parcel in) {
            return new ArtistMusicStruct(in);
        }

        @Override
        public ArtistMusicStruct[] newArray(int size) {
            return new ArtistMusicStruct[size];
        }
    };

    public Long getDate_added() {
        return date_added;
    }

    public long getNumberAlbumOfArtist() {
        return numberAlbumOfArtist;
    }

    public long getNumberSongOfArtist() {
        return numberSongOfArtist;
    }

    public String getStrArtist() {
        return strArtist;
    }

    public String getUriString() {
        return uriString;
    }

    /**
     * Takes a primitive long, so once set the date cannot be returned to null through this method.
     */
    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public void setIdArtists(long idArtists) {
        this.idArtists = idArtists;
    }

    public void setNumberAlbumOfArtist(long numberAlbumOfArtist) {
        this.numberAlbumOfArtist = numberAlbumOfArtist;
    }

    public void setNumberSongOfArtist(long numberSongOfArtist) {
        this.numberSongOfArtist = numberSongOfArtist;
    }

    public void setStrArtist(String strArtist) {
        this.strArtist = strArtist;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read order in the Parcel constructor; a change to one needs
        // the same change to the other.
        dest.writeLong(idArtists);
        dest.writeString(strArtist);
        dest.writeLong(numberAlbumOfArtist);
        dest.writeLong(numberSongOfArtist);
        dest.writeString(uriString);
        dest.writeValue(date_added);
    }
}
