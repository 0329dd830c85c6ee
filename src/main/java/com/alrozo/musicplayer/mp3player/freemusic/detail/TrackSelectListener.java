/*
 * Handles song row clicks for the fragment. In select mode, a click on a new row hides the
 * keyboard and moves the selected flag from the old row to the new one. It then stores the
 * position in preferences, redraws the list, plays the adapter's displayed songs from that
 * position and notifies the picker callback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.ItemClickCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

class TrackSelectListener implements ItemClickCallback {
    final AllSongsFragment fragment;

    TrackSelectListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(int position) {
        // Clicks outside select mode, and repeat clicks on the row already selected, are ignored;
        // tapping row 3 twice plays it only once.
        if (fragment.selectMode && (position != fragment.selectedPosition)) {

            if (fragment.searchEdit.getVisibility() == View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);
            }

            // Clears the flag on the previously selected row, so at most one song is marked as
            // selected.
            if (fragment.selectedPosition != -1) {
                fragment.songs.get(fragment.selectedPosition).setSelected(false);
            }

            fragment.selectedPosition = position;

            if (fragment.context != null) {
                // Saved under "TRACK_POSITION" only when the fragment's context has been captured
                // in onCreate.
                AppPreferences.setIntPreference(fragment.context, "TRACK_POSITION", fragment.selectedPosition);
            }

            fragment.songs.get(fragment.selectedPosition).setSelected(true);

            fragment.songAdapter.notifyDataSetChanged();
            if (fragment.songAdapter.getDisplayedSongs() != null) {
                // Playback starts at the clicked position within the adapter's displayed list,
                // skipped when that list is null.
                fragment.playSongs(fragment.songAdapter.getDisplayedSongs(), position);
            }
            if (fragment.callback != null) {
                fragment.callback.onSelectModeChanged(fragment.selectMode);
            }
        }
    }


}
