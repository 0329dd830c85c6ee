/*
 * The id, name, member count and date travel through a parcel; the song list does not.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable playlist record: a stored playlist or one of the smart lists, whose ids are negative.
 * The song list is filled by the adapters after loading and is not parceled.
 */
public class Playlist implements Parcelable {
    private long id;
    private String name;
    /** Number of members when loaded; -1 for the smart lists. */
    private int songCount;
    private long dateAdded;
    /**
     * Not parceled, so a Playlist rebuilt from a parcel has this as null until it is set again.
     */
    private ArrayList<SongsMusicStruct> mMusicStructArrayList;

    public Playlist(long id, String name, int songCount, long dateAdded) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.dateAdded = dateAdded;
    }

    /**
     * Reads must match the write order in writeToParcel: id, name, songCount, dateAdded.
     */
    protected Playlist(Parcel in) {
        id = in.readLong();
        name = in.readString();
        songCount = in.readInt();
        dateAdded = in.readLong();
    }

    /**
     * Android requires a static CREATOR field to rebuild the object from a parcel.
     */
    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SongsMusicStruct> getmMusicStructArrayList() {
        return mMusicStructArrayList;
    }

    public void setmMusicStructArrayList(ArrayList<SongsMusicStruct> mMusicStructArrayList) {
        this.mMusicStructArrayList = mMusicStructArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read order in the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(songCount);
        dest.writeLong(dateAdded);
    }
}
