/*
 * Subclass of AppListActivity that fills the category name, category position and tab titles from
 * launch extras, then binds views once content is set. onCreate swaps in this activity's own
 * notifier while it registers itself and loads extras, runs the base onCreate, and restores the
 * previous notifier. It then sets R.layout.fragment_grid. Each setContentView overload fires the
 * notifier, which calls onViewChanged to look up the toolbar, pager, tab strip and the loading and
 * error layouts before calling initViews. setIntent reloads the extras, so a new Intent overwrites
 * fields for the keys it carries.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.viewpager.PagerSlidingTabStrip;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListActivity_ extends AppListActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppListActivity_.this.findViewById(id);
        }
    };


    /**
     * These keys match the ones the intent builder writes, so values set there arrive here.
     */
    public static final String EXTRA_CATEGORY_NAME = "extraCategoryName";
    public static final String EXTRA_CATEGORY_POSITION = "extraCategoryPosition";
    public static final String EXTRA_TABS_TEXT = "tabsText";
    /**
     * Holds the listeners registered during onCreate and is fired after every setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public AppListActivity_()
    {
    }

    public static AppListActivity_$IntentBuilder_ intent(Context context)
    {
        return new AppListActivity_$IntentBuilder_(context);
    }

    private static AppListActivity_$IntentBuilder_ intentFromFragment(Fragment fragment)
    {
        return new AppListActivity_$IntentBuilder_(fragment);
    }

    private static AppListActivity_$IntentBuilder_ intentFromFragment(android.support.v4.app.Fragment fragment)
    {
        return new AppListActivity_$IntentBuilder_(fragment);
    }

    private void loadExtras()
    {
        // getExtras is null for an Intent with no extras. A missing key leaves its field at its
        // current value instead of clearing it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("extraCategoryName"))
                categoryName = bundle.getString("extraCategoryName");
            if (bundle.containsKey("extraCategoryPosition"))
                categoryPosition = bundle.getInt("extraCategoryPosition");
            if (bundle.containsKey("tabsText"))
                tabsText = bundle.getStringArrayList("tabsText");
        }
    }

    private void registerAndLoadExtras()
    {
        // Registration goes to whichever notifier is current, which is viewChangedNotifier only
        // while onCreate has it swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        toolbar = (Toolbar)hasviews.findViewById(R.id.toolbar);
        viewPager = (ViewPager)hasviews.findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip)hasviews.findViewById(R.id.tabStrip);
        loadingLayout = (LinearLayout)hasviews.findViewById(R.id.loadingLayout);
        errorLayout = (LinearLayout)hasviews.findViewById(R.id.errorLayout);
        // initViews runs only after all five fields are assigned. An id absent from the layout
        // leaves that field null.
        initViews();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it replaced, so it can be put back once this
        // activity's registration is done.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerAndLoadExtras();
        // Extras are loaded first, so the fields are already set when the base onCreate runs.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting content here goes through the override below, which triggers onViewChanged and
        // so initViews.
        setContentView(R.layout.fragment_grid);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Only keys present in the new Intent overwrite fields; the others keep values from the
        // earlier Intent.
        loadExtras();
    }

}
