/*
 * Reads launch extras into CategoryTabActivity's fields, then after each setContentView finds the
 * tab indicator and view pager and calls setupViews. onCreate makes this activity's notifier
 * current and registers the activity as its listener before super.onCreate, restores the previous
 * notifier, then sets the layout. Each setContentView override fires notifyViewChanged, which
 * reaches onViewChanged. setIntent reads the extras again, so a new intent updates the fields.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryTabActivity_
        extends CategoryTabActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CategoryTabActivity_.this.findViewById(id);
        }
    };


    /**
     * These key strings are what the intent builder's setters write; changing one here without the
     * other leaves that field unset.
     */
    public static final String currentItemKey = "currentItem";
    public static final String tabsKey = "tabs";
    public static final String titleKey = "title";
    public static final String titleTabsKey = "titleTabs";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // replaceNotifier swaps the static current notifier, so registerOnViewChangedListener in
        // init attaches this activity to viewChangedNotifier; restoring the previous one
        // afterwards leaves other components' registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so setupViews sees whatever the parent's onCreate prepared;
        // this call goes through the override below and so triggers onViewChanged.
        setContentView(2130903137);
    }

    private void init() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so the fields are filled before onViewChanged
        // calls setupViews.
        readIntentExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The layout must be attached before the notifier runs, or the lookups in onViewChanged
        // would find nothing.
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Entry point for other screens: call intentFor(context), chain the setters, then start the
     * activity.
     */
    public static CategoryTabActivity_$IntentBuilder_ intentFor(Context context) {
        return new CategoryTabActivity_$IntentBuilder_(context);
    }

    private static CategoryTabActivity_$IntentBuilder_ intentFor(Fragment supportFragment) {
        return new CategoryTabActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is turned into onBackPressed by hand only below SDK 5; the event still goes
        // on to super in every case.
        if ((android.os.Build.VERSION.SDK_INT < 5)&&(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews view) {
        // Runs after every setContentView; the two views are looked up again and setupViews is
        // called each time.
        tabIndicator = ((TabPageIndicator) view.findViewById(R.id.tab_indicator));
        viewPager = ((ViewPager) view.findViewById(R.id.category_tab_viewpager));
        setupViews();
    }

    /**
     * Each field is overwritten only when its key is present, so absent keys keep the parent's
     * defaults and a null bundle changes nothing. Example: an intent carrying only "title" sets
     * title and leaves currentItem, categoryKeys and tabTitles as they were.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CategoryTabActivity_.currentItemKey)) {
                currentItem = extras_.getInt(CategoryTabActivity_.currentItemKey);
            }
            if (extras_.containsKey(CategoryTabActivity_.tabsKey)) {
                categoryKeys = extras_.getStringArray(CategoryTabActivity_.tabsKey);
            }
            if (extras_.containsKey(CategoryTabActivity_.titleKey)) {
                title = extras_.getString(CategoryTabActivity_.titleKey);
            }
            if (extras_.containsKey(CategoryTabActivity_.titleTabsKey)) {
                tabTitles = extras_.getStringArray(CategoryTabActivity_.titleTabsKey);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // super first, so getIntent already returns newIntent when the extras are read; the fields
        // change but setupViews is not called again here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
