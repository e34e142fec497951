/*
 * Feeds the main screen's pager a fixed list of fragments and one title per tab; the page count
 * and page order come straight from the list passed in.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivan.android.pc.R;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private Context context;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String resultTmp = "";
        // Titles are fixed by position: 0 is all, 1 is game and 2 is app. Any other position gets
        // an empty title, so the fragment list order must follow these tabs.
        switch (position) {
            case 0:
                resultTmp = context.getString(R.string.tab_title_all);
                break;
            case 1:
                resultTmp = context.getString(R.string.tab_title_game);
                break;
            case 2:
                resultTmp = context.getString(R.string.tab_title_app);
                break;
            default:
                break;
        }
        return resultTmp;
    }
}
