/*
 * Fragment holding a tabbed pager over three injected child fragments: the game feed, and the
 * game-named category and rank fragments. Injection through MainActivity's object graph fills the
 * children. loadData reads the tab titles and connects the pager to the tab strip.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apprank.AppRankFragment;
import com.brivivan.android.pc.ui.market.category.AppCategoryFragment;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GameFragment extends BaseLazyLoadFragment {
    @Inject
    GameFeedFragment feedFragment;
    @Inject
    @Named("game")
    AppCategoryFragment categoryFragment;
    @Inject
    @Named("game")
    AppRankFragment rankFragment;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById(com.brivivan.android.pc.R.id.viewPager)
    public ViewPager viewPager;

    String[] titles;

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(com.brivivan.android.pc.R.layout.game_fragment_rank, null);
    }

    /**
     * Casts the host to MainActivity, so the fragment works only inside that activity.
     */
    @AfterViews
    private void init() {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public final void loadData() {
        // titles must be set before the adapter is attached, since the adapter's getCount reads
        // the array's length.
        titles = getResources().getStringArray(com.brivivan.android.pc.R.array.game_tabs_rank);
        GameFragment$MyPagerAdapter adapter = new GameFragment$MyPagerAdapter(this,
                getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every child fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void setupPager() {
        GameFragment$MyPagerAdapter adapter = new GameFragment$MyPagerAdapter(this,
                getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
}
