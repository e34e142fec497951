/*
 * Extends WallPaperListActivity with view binding and launch helpers. onCreate installs a private
 * notifier, registers itself as listener, fills the application field, runs the parent's onCreate,
 * restores the earlier notifier and sets the layout. Each setContentView variant then notifies the
 * listener, and onViewChanged looks up the pager and tab strip and connects the adapter. The
 * static intent methods return builders that start this class.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WallPaperListActivity_
    extends WallPaperListActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WallPaperListActivity_.this.findViewById(id);
        }
    };


    /**
     * Holds the listeners registered during onCreate; it fires on every setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the old one, so the registration
        // on the next line lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must precede super.onCreate, which calls application.getObjectGraph() and would throw on
        // a null field.
        super.application = MyApplication_.getInstance();
        super.onCreate(savedInstanceState);
        // Restored before setContentView so that registrations made elsewhere go to the earlier
        // notifier again.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so injected fragments and titles already exist when
        // onViewChanged builds the adapter.
        setContentView(R.layout.dialog_wall_paper);
    }

    public static WallPaperListActivity_$IntentBuilder_ intent(Context context) {
        return new WallPaperListActivity_$IntentBuilder_(context);
    }

    private static WallPaperListActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WallPaperListActivity_$IntentBuilder_(fragment);
    }

    private static WallPaperListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WallPaperListActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 an unrepeated back press is routed to onBackPressed, and the event still
        // reaches super.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Lookups go through viewFinder_, that is the activity's own findViewById. Both ids must
        // exist in the current layout, or the pager calls below fail on null.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.fragment_drop_down_view_pager));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabStrip));
        // Each notification builds a new adapter and re-attaches the tab strip, starting again on
        // page 0.
        pagerAdapter = new WallPaperListActivity$MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has installed the content, so lookups see the new view
        // tree.
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.application = MyApplication_.getInstance();
    }
}
