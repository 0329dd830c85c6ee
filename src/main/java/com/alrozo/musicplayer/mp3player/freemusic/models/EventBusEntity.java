/*
 * Bundles a command string with a song id, and optionally a song object, as one message;
 * ON_DELETE_SONG_FROM_DEVICE is one command value it defines.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

public class EventBusEntity {
    public static final String ON_DELETE_SONG_FROM_DEVICE ="com.alrozo.musicplayer.mp3player.freemusic.on_delete_song_from_device";
    private String command;
    private long songId;
    /**
     * Not set by the constructor, so it stays null until setmSongEntity is called.
     */
    private SongsMusicStruct mSongEntity;

    public EventBusEntity(String command, long songId) {
        this.command = command;
        this.songId = songId;
    }

    /**
     * Static, so it returns the constant without needing an instance.
     */
    public static String getOnDeleteSongFromDevice() {
        return ON_DELETE_SONG_FROM_DEVICE;
    }

    public String getCommand() {
        return command;
    }

    public long getSongId() {
        return songId;
    }

    public SongsMusicStruct getmSongEntity() {
        return mSongEntity;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setmSongEntity(SongsMusicStruct mSongEntity) {
        this.mSongEntity = mSongEntity;
    }
}
