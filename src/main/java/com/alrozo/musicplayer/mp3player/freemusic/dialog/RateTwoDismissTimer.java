package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.os.CountDownTimer;

/**
 * After 300 ms closes the rating dialog and calls onTwoStars on the owner's callback.
 */
class RateTwoDismissTimer extends CountDownTimer {
    final RateTwoClickListener parent;

    RateTwoDismissTimer(RateTwoClickListener parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // A second tap before the first timer ends starts a timer of its own: only one acts.
        if (!parent.dialog.isShowing()) return;
        parent.dialog.dismiss();
        parent.owner.callback.onTwoStars();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

}
