/*
 * The editor registers this with telephony, and it turns any non-idle call state into a pause of
 * the editor's playback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Pauses the editor's playback when a call rings or is taken.
 */
class CallStateListener extends PhoneStateListener {
    final RingdroidEditActivity activity;

    CallStateListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Both RINGING and OFFHOOK pause playback; going back to IDLE does not resume it.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            activity.pausePlayback();
        }
    }
}
