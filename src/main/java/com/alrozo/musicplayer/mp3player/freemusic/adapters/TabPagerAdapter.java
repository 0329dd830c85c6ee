/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists. addFragment fills
 * them in pairs, so the same index yields a page and its title.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages appear in the order added; no change notification is sent here.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragmentList.add(fragment);
        this.titleList.add(title);
    }

    public int getCount() {
        return this.fragmentList.size();
    }

    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    public CharSequence getPageTitle(int position) {
        return this.titleList.get(position);
    }

}
