/*
 * Shows wallpaper lists in two tabs backed by a ViewPager. onCreate extends the application's
 * object graph with a module bound to this activity, injects the hot and new fragments and the
 * API, then loads the tab titles. Once the views exist, the pager gets an adapter that reads those
 * fragments and titles, and the tab strip follows the pager. Injection and titles therefore have
 * to be in place before the view setup runs.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(R.layout.dialog_wall_paper)
public class WallPaperListActivity extends BaseActionBackActivity {

    private static final int PAGE_HOT = 0;

    private static final int PAGE_NEW = 1;

    @Inject
    @Named("new")
    public WallPaperListFragment newFragment;

    @Inject
    @Named("hot")
    public WallPaperListFragment hotFragment;

    @Inject
    EmotionApi emotionApi;

    @App
    MyApplication application;

    @ViewById(R.id.fragment_drop_down_view_pager)
    public ViewPager viewPager;

    public WallPaperListActivity$MyPagerAdapter pagerAdapter;

    @ViewById
    PagerSlidingTabStrip tabStrip;

    String[] titles;
    /**
     * Child graph created in onCreate; getObjectGraph returns null until then.
     */
    private ObjectGraph objectGraph;

    public Logger logger = Logger.getLogger("WallPaperListActivity");

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void initObjectGraph() {
        // plus layers WallPaperActivityModule over the application graph, so the module's
        // providers resolve alongside the parent's bindings such as EmotionApi.
        objectGraph = application.getObjectGraph().plus(new WallPaperActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.wall_paper_title));
        // Requires application to be set before this runs; a null application fails here.
        objectGraph = application.getObjectGraph().plus(new WallPaperActivityModule(this));
        objectGraph.inject(this);
        // Loaded after injection but before any view setup, because the pager adapter reads titles
        // for its count and labels.
        titles = getResources().getStringArray(R.array.select_wall_paper);
    }

    @AfterViews
    private void setUpViewPager() {

        // The adapter reads fragments and titles from this activity at query time.
        pagerAdapter = new WallPaperListActivity$MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps up to two pages on each side alive. With two tabs, neither fragment
        // is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip must be attached after the pager has an adapter, since it builds its tabs
        // from the adapter's titles.
        tabStrip.setViewPager(viewPager);
        // Page 0 is the hot list.
        viewPager.setCurrentItem(0);
    }

    private void initViewPager() {
        pagerAdapter = new WallPaperListActivity$MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

}
