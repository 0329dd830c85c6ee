/*
 * Holds one song's ids, names, file path, album art URI, duration, dates and two UI flags, and
 * passes it between Android components as a Parcelable. Instances come from the no-argument
 * constructor plus setters, from the full constructor, or from a Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: five strings, album id, playlist id, the two flags
 * as bytes, the art URI, then the two dates, song id and duration as boxed values.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SongsMusicStruct implements Parcelable {
    /**
     * The ids, duration and dates are boxed, so they are null on an instance made by the
     * no-argument constructor until they are set.
     */
    private Long idSong;
    private Long idAbum;
    private String nameArtist;
    private String nameSong;
    private String songpath;
    private String mDisplay;
    private String mAlbum;
    private String uriAvataAlbum;
    private Long durationSong;
    private Long date_added;
    private Long date_modified;
    private long idPlaylist;
    /**
     * Both flags start false in every constructor, either set explicitly or by Java's default for
     * boolean fields.
     */
    private boolean isSelected;
    private boolean isCheckrd;
    public SongsMusicStruct() {
        isSelected = false;
    }
    /**
     * The song name comes before the artist name in this parameter list, unlike the field order,
     * so swapping them at a call site compiles but mixes the two up; uri fills uriAvataAlbum.
     */
    public SongsMusicStruct(long idSong, long idAbum, String nameSong, String nameArtist, String mAlbum,long durationSong, String songpath, String mDisplay, long idPlaylist, String uri, long date_added, long date_modified) {
        this.idSong = idSong;
        this.idAbum = idAbum;
        this.nameArtist = nameArtist;
        this.nameSong = nameSong;
        this.mAlbum = mAlbum;
        this.durationSong = durationSong;
        this.songpath = songpath;
        this.mDisplay = mDisplay;
        this.idPlaylist = idPlaylist;
        this.uriAvataAlbum = uri;
        this.date_added = date_added;
        this.date_modified = date_modified;
        isSelected = false;
        isCheckrd = false;
    }

    protected SongsMusicStruct(Parcel in) {
        nameArtist = in.readString();
        nameSong = in.readString();
        songpath = in.readString();
        mDisplay = in.readString();
        mAlbum = in.readString();
        // The cast to Long matches what writeValue stored; reads must follow the write order
        // exactly, since the Parcel holds no field names.
        idAbum = (Long) in.readValue(Long.class.getClassLoader());
        idPlaylist = in.readLong();
        // Each flag was written as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        isCheckrd = in.readByte() != 0;
        uriAvataAlbum= in.readString();
        date_added= (Long) in.readValue(Long.class.getClassLoader());
        date_modified= (Long) in.readValue(Long.class.getClassLoader());
        idSong = (Long) in.readValue(Long.class.getClassLoader());
        durationSong = (Long) in.readValue(Long.class.getClassLoader());

    }

    public String getAlbum() {
        return mAlbum;
    }

    public Long getDate_added() {
        return date_added;
    }

    public Long getDate_modified() {
        return date_modified;
    }

    public String getDisplay() {
        return mDisplay;
    }

    public Long getDurationSong() {
        return durationSong;
    }

    public Long getIdAbum() {
        return idAbum;
    }

    public long getIdPlaylist() {
        return idPlaylist;
    }

    public Long getIdSong() {
        return idSong;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public String getNameSong() {
        return nameSong;
    }

    public String getSongpath() {
        return songpath;
    }

    public String getUriAvataAlbum() {
        return uriAvataAlbum;
    }

    public boolean isChecked() {
        return isCheckrd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbum(String mAlbum) {
        this.mAlbum = mAlbum;
    }

    public void setChecked(boolean checked) {
        isCheckrd = checked;
    }

    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(Long date_modified) {
        this.date_modified = date_modified;
    }

    public void setDisplay(String mDisplay) {
        this.mDisplay = mDisplay;
    }

    public void setDurationSong(Long dur) {
        this.durationSong = dur;
    }

    public void setIdAbum(Long idAbum) {
        this.idAbum = idAbum;
    }

    /**
     * Takes an int, which widens into the long field, so ids above Integer.MAX_VALUE cannot be set
     * through this setter.
     */
    public void setIdPlaylist(int idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public void setNameArtist(String nameArtist) {
        this.nameArtist = nameArtist;
    }

    public void setNameSong(String nameSong) {
        this.nameSong = nameSong;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSongpath(String songpath) {
        this.songpath = songpath;
    }

    public void setUriAvataAlbum(String uri) {
        this.uriAvataAlbum = uri;
    }

    /**
     * Android uses createFromParcel to rebuild a song and newArray to size arrays of them; both
     * only delegate.
     */
    public static final Creator<SongsMusicStruct> CREATOR = new Creator<SongsMusicStruct>() {
        @Override
        public SongsMusicStruct createFromParcel(Parcel in) {
            return new SongsMusicStruct(in);
        }

        @Override
        public SongsMusicStruct[] newArray(int size) {
            return new SongsMusicStruct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception during writing is printed and not rethrown, so the caller gets no signal
        // and the parcel keeps whatever was written before the failure.
        try {
            dest.writeString(nameArtist);
            dest.writeString(nameSong);
            dest.writeString(songpath);
            dest.writeString(mDisplay);
            dest.writeString(mAlbum);
            // The boxed ids, dates and duration go as values, so an unset one comes back null.
            dest.writeValue(idAbum);
            dest.writeLong(idPlaylist);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isCheckrd ? 1 : 0));
            dest.writeString(uriAvataAlbum);
            dest.writeValue(date_added);
            dest.writeValue(date_modified);
            dest.writeValue(idSong);
            dest.writeValue(durationSong);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
