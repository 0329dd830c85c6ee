package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.PlaylistPlayingView;

/**
 * SlidingUpPanelLayout listener handling both offset animation and state changes.
 * - onPanelSlide(): fades between mini and big player views based on offset (clamped to 0.0-1.0)
 * - onPanelStateChanged(): on COLLAPSED or EXPANDED, updates the player views and hides the top text view
 */
class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final MainActivity activity;
    SlidingPanelListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPanelSlide(View view, float slideOffset) {
        float minOffset = 0.0f;
        if(PlaylistPlayingView.getInstance()!=null&&PlaylistPlayingView.getInstance().isAttached()) {
            activity.playSongFragment.hidePlaylist();
        }

        if (slideOffset > 1.0f) {
            slideOffset = 1.0f;
        }

        if (slideOffset < minOffset) {
            slideOffset = minOffset;
        }
        activity.miniPlayerLayout.setVisibility(View.VISIBLE);
        activity.bigPlayerLayout.setAlpha(slideOffset);
        activity.miniPlayerLayout.setAlpha(1.0f - slideOffset);
        activity.topTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelStateChanged(View changedView, SlidingUpPanelLayout.PanelState oldState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {

            activity.playSongFragment.hidePlaylist();
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            activity.miniPlayerLayout.setVisibility(View.GONE);
        } else {
            return;
        }

        activity.topTextView.setVisibility(View.GONE);
    }
}
