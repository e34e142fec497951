/*
 * A lazily loaded fragment that shows a tab strip over a ViewPager. When loadData runs, it reads
 * the tab titles from a string array resource, installs a MyPagerAdapter over the child fragment
 * manager, binds the tab strip to the pager, selects the first page, and then shows the content.
 * The tabStrip and viewPager fields are filled by view lookup in the CoterieFragment_ subclass.
 * listFragment and groupFragment hold the child fragments that the adapter creates and reuses.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.group.CoterieGroupFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CoterieFragment extends BaseLazyLoadFragment {
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById(R.id.my)
    public ViewPager viewPager;

    /**
     * Cache for the adapter's page-1 fragment, set on first request.
     */
    CoterieListFragment listFragment;
    /**
     * Cache for the adapter's other-page fragment, set on first request.
     */
    CoterieGroupFragment groupFragment;

    /**
     * Tab titles, read by the adapter for both the page count and the page titles. It stays null
     * until loadData runs.
     */
    String[] titles;

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the layout is not attached here.
        return layoutInflater.inflate(R.layout.fragment_coterie, null);
    }

    /**
     * Repeats the pager wiring from loadData but does not load titles, so it relies on titles
     * already being set.
     */
    private void setupPager() {
        CoterieFragment$MyPagerAdapter myPagerAdapter = new CoterieFragment$MyPagerAdapter(this, getChildFragmentManager());
        this.viewPager.setAdapter(myPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of destroying them.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabStrip.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(0);
    }

    @Override
    public final void loadData() {
        // Must come before the adapter is set, because the pager asks the adapter for a count that
        // is read from this array.
        this.titles = getResources().getStringArray(R.array.coterie_tabs);
        CoterieFragment$MyPagerAdapter myPagerAdapter = new CoterieFragment$MyPagerAdapter(this, getChildFragmentManager());
        this.viewPager.setAdapter(myPagerAdapter);
        this.viewPager.setOffscreenPageLimit(2);
        this.tabStrip.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(0);
        // The pager and tab strip are wired: the content replaces the progress view.
        showContent();
    }
}
