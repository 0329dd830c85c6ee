/*
 * Holds one folder's name, song count, path, URI and added date, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order (name, count, path, URI, date) for the rebuilt copy to match.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderMusicStruct implements Parcelable {
    private String nameFolder;
    private int numberSongOfFolder;
    private String path;
    private String uri;
    /**
     * Boxed, so it is null on an instance made by the no-argument constructor until setDate_added
     * is called.
     */
    private Long date_added;
    public FolderMusicStruct() {
    }

    protected FolderMusicStruct(Parcel in) {
        nameFolder = in.readString();
        numberSongOfFolder = in.readInt();
        path = in.readString();
        uri = in.readString();
        // readLong always yields a number, so a copy rebuilt from a parcel never has a null date.
        date_added = in.readLong();
    }

    /**
     * Android uses createFromParcel to rebuild instances and newArray to size arrays of them; both
     * only delegate.
     */
    public static final Creator<FolderMusicStruct> CREATOR = new Creator<FolderMusicStruct>() {
        @Override
        public FolderMusicStruct createFromParcel(Parcel in) {
            return new FolderMusicStruct(in);
        }

        @Override
        public FolderMusicStruct[] newArray(int size) {
            return new FolderMusicStruct[size];
        }
    };

    public Long getDate_added() {
        return date_added;
    }

    public String getNameFolder() {
        return nameFolder;
    }

    public int getNumberSongOfFolder() {
        return numberSongOfFolder;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    public void setNameFolder(String nameFolder) {
        this.nameFolder = nameFolder;
    }

    public void setNumberSongOfFolder(int numberSongOfFolder) {
        this.numberSongOfFolder = numberSongOfFolder;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameFolder);
        dest.writeInt(numberSongOfFolder);
        dest.writeString(path);
        dest.writeString(uri);
        // Unboxes date_added, so it must be set before parceling; a null value throws
        // NullPointerException here.
        dest.writeLong(date_added);
    }
}
