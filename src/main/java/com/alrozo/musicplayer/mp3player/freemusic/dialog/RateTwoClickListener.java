/*
 * Handles a tap on the second star: fills stars one and two, empties the rest, records 2 in the
 * owner's rating and in preferences, and starts a RateTwoDismissTimer.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

class RateTwoClickListener implements View.OnClickListener {
    final ImageView ivOne;

    final ImageView ivTwo;

    final ImageView ivThree;

    final ImageView ivFour;

    final ImageView ivFive;

    final Dialog dialog;

    /**
     * Owner whose package-visible rating, context and callback this listener and its timer use.
     */
    final RateAppDialog owner;

    RateTwoClickListener(RateAppDialog owner, final ImageView ivOne, final ImageView ivTwo, final ImageView ivThree, final ImageView ivFour, final ImageView ivFive, Dialog dialog) {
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
        // The view argument is not read; which star was tapped is fixed by which listener class
        // was attached.
        this.ivOne.setImageResource(R.drawable.stared);
        this.ivTwo.setImageResource(R.drawable.stared);
        this.ivThree.setImageResource(R.drawable.star);
        this.ivFour.setImageResource(R.drawable.star);
        this.ivFive.setImageResource(R.drawable.star);
        owner.rating = 2;
        if (owner.context != null) AppPreferences.setStars(owner.context, owner.rating);
        new RateTwoDismissTimer(this, 300, 300).start();
    }
}
