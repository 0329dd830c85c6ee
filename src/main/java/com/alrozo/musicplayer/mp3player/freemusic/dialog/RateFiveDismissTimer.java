package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.os.CountDownTimer;

/**
 * After 300 ms closes the rating dialog and calls onFiveStars on the owner's callback.
 */
class RateFiveDismissTimer extends CountDownTimer {
    final RateFiveClickListener parent;

    RateFiveDismissTimer(RateFiveClickListener parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        // A second tap before the first timer ends starts a timer of its own: only one acts.
        if (!parent.dialog.isShowing()) return;
        parent.dialog.dismiss();
        parent.owner.callback.onFiveStars();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

}
