package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.alrozo.musicplayer.mp3player.freemusic.interfaces.ControlListener;

/**
 * Listener for control events.
 * - onPrevious(), onPlay(), onPause(): call MainActivity.sendFeedbackEmail()
 * - onNext(), onStop(): record the current time and open the store listing
 */
class PlayerStateListener implements ControlListener {
    final MainActivity activity;
    PlayerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrevious() {
        activity.sendFeedbackEmail();

    }

    @Override
    public void onPlay() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onPause() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onNext() {
        activity.storeOpenedTime = System.currentTimeMillis();
        activity.openStoreListing();


    }

    @Override
    public void onStop() {
        activity.storeOpenedTime =System.currentTimeMillis();
        activity.openStoreListing();

    }



}
