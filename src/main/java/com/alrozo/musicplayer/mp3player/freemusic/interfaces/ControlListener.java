package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

public interface ControlListener {

    /**
     * Each star of the rating dialog ends with one of these; none takes arguments.
     */
    void onOneStar();

    void onTwoStars();

    void onThreeStars();

    void onFourStars();

    void onFiveStars();

}
