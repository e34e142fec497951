/*
 * Feeds the activity's two injected list fragments to a ViewPager. The page count and tab titles
 * come from the activity's titles array, and getItem maps a position to one of the activity's
 * fragment fields. The activity must have loaded titles and received its fragments before the
 * pager first queries this adapter.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class WallPaperListActivity$MyPagerAdapter extends FragmentPagerAdapter {

    final WallPaperListActivity activity;

    public WallPaperListActivity$MyPagerAdapter(WallPaperListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so a position at or past the array length throws.
        return activity.titles[position];
    }

    @Override
    public int getCount() {
        // The count follows the string array, not the number of fragments.
        return activity.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 shows the "hot" list, page 1 the "new" list
        WallPaperListFragment result = null;
        // Only positions 0 and 1 are mapped; any other position yields null.
        if (position == 1) {
            result = activity.newFragment;
        } else if (position == 0) {
            result = activity.hotFragment;
        }

        return result;
    }


}
