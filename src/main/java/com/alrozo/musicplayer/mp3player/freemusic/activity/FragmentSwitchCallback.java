package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.detail.EqualizerCloseListener;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

/**
 * Callback when EqualizerFragment is dismissed — removes it from the fragment manager,
 * records ContentFragment or DetailItemFragment as the current fragment tag,
 * and updates the rate dialog counter.
 */
class FragmentSwitchCallback implements EqualizerCloseListener {
    final MainActivity activity;
    FragmentSwitchCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);

        // Remove EqualizerFragment
        Fragment eqFragment = fm.findFragmentByTag("FRG_EQUALIZER");
        if (eqFragment != null) {
            ft.remove(eqFragment);
        }

        if (activity.detailFragment == null) {
            AppState.currentTag = "FRG_CONTENT";
        } else {
            AppState.currentTag = "FRG_DETAIL_ITEM";
        }

        ft.commit();

        // Show rate dialog if back press count has reached threshold
        if (!AppPreferences.isRated(activity)) {
            if (activity.rateDialogInterval != -1L
                    && AppPreferences.getBackRateCount(activity) == activity.rateDialogInterval) {
                activity.showRateDialog();
            } else {
                AppPreferences.incrementBackRateCount(activity);
            }
        }
    }
}
