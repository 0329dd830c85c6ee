/*
 * Callbacks that receive the Croller instance when tracking starts and stops, and on each progress
 * change with its new int value.
 */
package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

import com.alrozo.musicplayer.mp3player.freemusic.customViews.Croller;

public interface CrollerListener {


    public void onStartTracking(Croller croller);

    public void onProgressChanged(Croller croller, int progress);

    public void onStopTracking(Croller croller);


}
