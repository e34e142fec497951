/*
 * Feeds a fixed list of fragments to a ViewPager and labels each page from three string resources:
 * download, upgrade and uninstall, in that order. The page count comes from the list, while the
 * titles come from the array.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AppManagerPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public AppManagerPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        Resources resources = context.getResources();
        // Titles are indexed by position, so the fragment list must follow this order and hold at
        // most three entries; position 3 would throw.
        titles = new String[]{resources.getString(R.string.app_center_tab_download), resources.getString(R.string.app_center_tab_upgrade),
                resources.getString(R.string.app_center_tab_uninstall)};
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        new StringBuilder().append(fragment).append("  ").append(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
