/*
 * Handles a tap on the fifth star: fills all five stars, sets the owner's rating to 5, saves it
 * through AppPreferences and starts a RateFiveDismissTimer that closes the dialog after 300 ms.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

class RateFiveClickListener implements View.OnClickListener {

    final ImageView ivOne;

    final ImageView ivTwo;

    final ImageView ivThree;

    final ImageView ivFour;

    final ImageView ivFive;

    /**
     * Kept, with owner, for RateFiveDismissTimer, which reads both through its parent reference.
     */
    final Dialog dialog;

    final RateAppDialog owner;

    RateFiveClickListener(RateAppDialog owner, final ImageView ivOne, final ImageView ivTwo, final ImageView ivThree, final ImageView ivFour, final ImageView ivFive, Dialog dialog) {
        this.owner = owner;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.ivFive = ivFive;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.ivOne.setImageResource(R.drawable.stared);
        this.ivTwo.setImageResource(R.drawable.stared);
        this.ivThree.setImageResource(R.drawable.stared);
        this.ivFour.setImageResource(R.drawable.stared);
        this.ivFive.setImageResource(R.drawable.stared);
        owner.rating = 5;
        // A null context only skips the save; the timer still starts and the callback still fires.
        if (owner.context != null) AppPreferences.setStars(owner.context, owner.rating);
        new RateFiveDismissTimer(this, 300, 300).start();
    }
}
