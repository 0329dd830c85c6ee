package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.os.CountDownTimer;

/**
 * After 300 ms closes the rating dialog and calls onOneStar on the owner's callback.
 */
class RateOneDismissTimer extends CountDownTimer {

    final RateOneClickListener parent;

    RateOneDismissTimer(RateOneClickListener parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // A second tap before the first timer ends starts a timer of its own: only one acts.
        if (!parent.dialog.isShowing()) return;
        parent.dialog.dismiss();
        parent.owner.callback.onOneStar();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
