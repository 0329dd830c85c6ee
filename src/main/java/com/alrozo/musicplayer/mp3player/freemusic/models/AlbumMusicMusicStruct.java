/*
 * Holds one album's id, name, URI, song count, art, artist and added date, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair. They
 * must write and read the same fields in the same order (id, name, URI, song count, art, artist,
 * date), or each read lands on the wrong field. The song count is kept as a string, not a number.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumMusicMusicStruct implements Parcelable {
    private long idAlbum;
    private String uriAlbum;
    private String nameAlbum;
    private String numberSonginAlbum;
    private String albArt;
    private String albArtist;
    /**
     * Boxed, so it is null on an instance made by the no-argument constructor until setDateAdded
     * is called.
     */
    private Integer dateAdded;

    public AlbumMusicMusicStruct() {
    }

    public AlbumMusicMusicStruct(Parcel in) {
        idAlbum = in.readLong();
        // The name is read before the URI, unlike the field order, because writeToParcel writes
        // them in that order.
        nameAlbum = in.readString();
        uriAlbum = in.readString();
        numberSonginAlbum = in.readString();
        albArt = in.readString();
        albArtist = in.readString();
        // readInt always yields a number, so a copy rebuilt from a parcel never has a null
        // dateAdded.
        dateAdded = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of them;
     * both only delegate.
     */
    public static final Creator<AlbumMusicMusicStruct> CREATOR = new Creator<AlbumMusicMusicStruct>() {
        @Override
        public AlbumMusicMusicStruct createFromParcel(Parcel in) {
            return new AlbumMusicMusicStruct(in);
        }

        @Override
        public AlbumMusicMusicStruct[] newArray(int size) {
            return new AlbumMusicMusicStruct[size];
        }
    };

    public String getAlbArt() {
        return albArt;
    }

    public String getAlbArtist() {
        return albArtist;
    }

    public Integer getDateAdded() {
        return dateAdded;
    }

    public long getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNumberSonginAlbum() {
        return numberSonginAlbum;
    }

    public String getUriAlbum() {
        return uriAlbum;
    }

    public void setAlbArt(String albArt) {
        this.albArt = albArt;
    }

    public void setAlbArtist(String albArtist) {
        this.albArtist = albArtist;
    }

    /**
     * Takes a primitive, so this setter cannot reset dateAdded to null.
     */
    public void setDateAdded(int dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setIdAlbum(long idAlbum) {
        this.idAlbum = idAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    public void setNumberSonginAlbum(String numberSonginAlbum) {
        this.numberSonginAlbum = numberSonginAlbum;
    }

    public void setUriAlbum(String uriAlbums) {
        this.uriAlbum = uriAlbums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back, field by field.
        dest.writeLong(idAlbum);
        dest.writeString(nameAlbum);
        dest.writeString(uriAlbum);
        dest.writeString(numberSonginAlbum);
        dest.writeString(albArt);
        dest.writeString(albArtist);
        // Unboxes dateAdded, so it must be set before parceling; a null value throws
        // NullPointerException here.
        dest.writeInt(dateAdded);
    }
}
