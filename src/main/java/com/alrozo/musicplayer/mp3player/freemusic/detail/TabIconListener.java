/*
 * Tab listener that swaps the icon of tab 0, the untitled favorites tab, between its selected and
 * plain drawables. Selecting tab 0 sets the selected icon and selecting any other tab restores the
 * plain one. Unselect and reselect events change nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;

import com.alrozo.musicplayer.mp3player.freemusic.R;

class TabIconListener implements TabLayout.OnTabSelectedListener {
    final MainFragment fragment;

    TabIconListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            if (tab.getPosition() == 0) {
                if (tab.getPosition() == 0) {
                    fragment.tabLayout.getTabAt(0).setIcon(fragment.activity.getResources().getDrawable(R.drawable.ic_favorites_tab_select));
                }
            } else {
                fragment.tabLayout.getTabAt(0).setIcon(fragment.activity.getResources().getDrawable(R.drawable.ic_favorites_tab));
            }
        } catch (Resources.NotFoundException e) {
            // A missing drawable resource is printed and the icon stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
