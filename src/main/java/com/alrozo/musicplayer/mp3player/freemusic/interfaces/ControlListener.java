package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

public interface ControlListener {

    /**
     * Playback commands take no arguments; the implementer acts on its own current state.
     */
    void onPrevious();

    void onPlay();

    void onPause();

    void onNext();

    void onStop();

}
