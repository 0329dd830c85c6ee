/*
 * Carries an event string and, optionally, a Playlist as one message object.
 */
package com.alrozo.musicplayer.mp3player.freemusic.models;

public class EvenChangeTab {
    private Playlist playListStruct;
    private String event;
    public EvenChangeTab(Playlist playList, String event) {
        this.playListStruct=playList;
        this.event = event;
        }
    /**
     * Leaves the playlist null, so callers of getPlayListStruct must handle null for events built
     * this way.
     */
    public EvenChangeTab(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public Playlist getPlayListStruct() {
        return playListStruct;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPlayListStruct(Playlist playListStruct) {
        this.playListStruct = playListStruct;
    }
}
