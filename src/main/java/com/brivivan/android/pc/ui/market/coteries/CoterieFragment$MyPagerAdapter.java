/*
 * Pager adapter for CoterieFragment's tabs. Titles and the page count come from the outer
 * fragment's titles array, so that array must be loaded before the adapter is used. getItem
 * creates each child fragment lazily and caches it in a field of the outer fragment. Later calls,
 * and later adapters built by the same outer fragment, get the same instance back.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.group.CoterieGroupFragment_;

class CoterieFragment$MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * The outer fragment whose titles and cached child fragments this adapter reads and writes.
     */
    final CoterieFragment fragment;

    public CoterieFragment$MyPagerAdapter(CoterieFragment coterieFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = coterieFragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The position indexes titles directly, so positions outside the array throw.
        return this.fragment.titles[i];
    }

    @Override
    public int getCount() {
        return this.fragment.titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Position 1 gets the home-type list fragment, titled with titles[1]. Every other position
        // gets the single group fragment. With three titles, positions 0 and 2 would both return
        // that same group fragment.
        BaseLazyLoadFragment baseLazyLoadFragment;
        if (i == 1) {
            if (this.fragment.listFragment == null) {
                // Created once and kept on the outer fragment, so rebuilding the adapter does not
                // make a second list fragment.
                this.fragment.listFragment = CoterieListFragment_.newBuilder().withType(CoterieListFragment.TYPE_HOME).withTitle(this.fragment.titles[i]).build();
            }
            baseLazyLoadFragment = this.fragment.listFragment;
        } else {
            if (this.fragment.groupFragment == null) {
                // The builder returns a generic fragment, so it is cast to the group fragment type
                // stored in the field.
                this.fragment.groupFragment = (com.brivivan.android.pc.ui.market.group.CoterieGroupFragment) CoterieGroupFragment_.builder().build();
            }
            baseLazyLoadFragment = this.fragment.groupFragment;
        }
        return baseLazyLoadFragment;
    }
}
