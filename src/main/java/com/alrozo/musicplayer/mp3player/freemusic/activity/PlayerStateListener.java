/*
 * Maps star-rating events onto MainActivity actions. One to three stars open the feedback email.
 * Four or five stars save the current time in storeOpenedTime, then open the store listing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.alrozo.musicplayer.mp3player.freemusic.interfaces.ControlListener;

/**
 * Listener for control events.
 * - onOneStar(), onTwoStars(), onThreeStars(): call MainActivity.sendFeedbackEmail()
 * - onFourStars(), onFiveStars(): record the current time and open the store listing
 */
class PlayerStateListener implements ControlListener {
    final MainActivity activity;
    PlayerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOneStar() {
        activity.sendFeedbackEmail();

    }

    @Override
    public void onTwoStars() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onThreeStars() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onFourStars() {
        // Wall-clock milliseconds, set before the store opens, so the field holds the time of the
        // latest four- or five-star choice.
        activity.storeOpenedTime = System.currentTimeMillis();
        activity.openStoreListing();


    }

    @Override
    public void onFiveStars() {
        activity.storeOpenedTime =System.currentTimeMillis();
        activity.openStoreListing();

    }



}
