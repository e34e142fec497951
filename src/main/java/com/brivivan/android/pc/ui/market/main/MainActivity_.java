/*
 * Subclass of MainActivity that looks up its views, fills its services and moves its work onto the
 * right threads. onCreate installs this activity's OnViewChangedNotifier while the superclass
 * runs, then sets the layout. Each setContentView overload notifies that notifier, which leads to
 * onViewChanged: it binds views into inherited fields, attaches click handlers and calls
 * afterViews. The overridden work methods don't run their bodies; they queue a runnable on the UI
 * thread or a task on BackgroundExecutor. That runnable or task comes back through a static
 * callSuper entry point and a private super method to reach the MainActivity implementation.
 */
package com.brivivan.android.pc.ui.market.main;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
        extends MainActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            // The qualified this reaches the activity's findViewById, not a member of this inner
            // class.
            return MainActivity_.this.findViewById(id);
        }
    }

    /**
     * Holds the listeners registered during onCreate, which here means this activity, and is
     * notified by every setContentView overload.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // Entry points for the runnables and tasks, which run the superclass implementations.
    static void callSuperDelayedStart(MainActivity_ activity) {
        activity.superDelayedStart();
    }

    static void callSuperOnUserInfoLoaded(MainActivity_ activity, TbUserInfo userInfo) {
        activity.superOnUserInfoLoaded(userInfo);
    }

    static void callSuperRefreshUi(MainActivity_ activity) {
        activity.superRefreshUi();
    }

    static void callSuperRefreshData(MainActivity_ activity) {
        activity.superRefreshData();
    }

    static void callSuperLoadDelayed(MainActivity_ activity) {
        activity.superLoadDelayed();
    }

    static void callSuperLoadInBackground(MainActivity_ activity) {
        activity.superLoadInBackground();
    }

    static void callSuperSyncData(MainActivity_ activity) {
        activity.superSyncData();
    }

    static void callSuperRefreshCache(MainActivity_ activity) {
        activity.superRefreshCache();
    }

    static void callSuperLoadBanner(MainActivity_ activity) {
        activity.superLoadBanner();
    }

    static void callSuperLoadNotice(MainActivity_ activity) {
        activity.superLoadNotice();
    }

    static void callSuperLoadUpdates(MainActivity_ activity) {
        activity.superLoadUpdates();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewChangedNotifier current so that the registration in
        // initServices lands on it; the returned previous notifier is put back once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Services are filled before super.onCreate so the superclass onCreate can already use
        // commonPrefs and searchManager.
        initServices();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the overridden setContentView, so onViewChanged runs right after the
        // layout is inflated.
        setContentView(2130903212);
    }

    private void initServices() {
        this.commonPrefs = new CommonPrefs_(this);
        // This registers on whichever notifier is current, which is why onCreate installs
        // viewChangedNotifier before calling this method.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.searchManager = ((SearchManager) getSystemService(Context.SEARCH_SERVICE));
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Notifying after the superclass has set the content lets findViewById in onViewChanged
        // see the new hierarchy.
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }


    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same order as the layout-id overload: attach the view first, then notify.
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        // Same order as the layout-id overload: attach the view first, then notify.
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Builders start MainActivity_, not MainActivity, so the started instance runs the view
     * binding and thread handoffs here.
     */
    private static MainActivity_$IntentBuilder_ newIntentBuilder(Context context) {
        return new MainActivity_$IntentBuilder_(context);
    }

    private static MainActivity_$IntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new MainActivity_$IntentBuilder_(fragment);
    }

    private static MainActivity_$IntentBuilder_ newIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MainActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, since findViewById returns null for
        // it.
        tabLayout = (TabLayout) hasViews.findViewById(R.id.tabs);
        viewPager = (ViewPager) hasViews.findViewById(R.id.viewpager);
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        this.navigationView = ((NavigationView) hasViews.findViewById(R.id.left_drawer));
        this.drawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
        this.updateBanner = ((RelativeLayout) hasViews.findViewById(R.id.layout_update_banner));
        this.updateAppList = ((TextView) hasViews.findViewById(R.id.tv_update_app_list));
        View menuIconView = hasViews.findViewById(R.id.title_menu_icon);
        View toggleUpdateAppsView = hasViews.findViewById(R.id.tv_toggle_update_apps);
        View accessibilityView = hasViews.findViewById(R.id.bt_accessibility);

        // Clickable views are kept only as locals and get a listener only when found, so a layout
        // without one skips that handler.
        if (menuIconView != null) {
            menuIconView.setOnClickListener(new MainActivity_$1(this));
        }
        if (toggleUpdateAppsView != null) {
            toggleUpdateAppsView.setOnClickListener(new MainActivity_$2(this));
        }
        if (accessibilityView != null) {
            accessibilityView.setOnClickListener(new MainActivity_$3(this));
        }
        // afterViews runs last so that every field above is already bound.
        afterViews();
    }

    @Override
    final void delayedStart() {
        // The superclass body runs on the UI thread 5000 ms from now, not during this call.
        UiThreadExecutor.runTask("", new MainActivity_$4(this), 5000L);
    }

    @Override
    protected final void onUserInfoLoaded(TbUserInfo userInfo) {
        // userInfo is captured in the runnable so the superclass gets the same object on the UI
        // thread.
        UiThreadExecutor.runTask("", new MainActivity_$5(this, userInfo), 0L);
    }

    @Override
    protected final void refreshUi() {
        UiThreadExecutor.runTask("", new MainActivity_$6(this), 0L);
    }

    @Override
    final void refreshData() {
        UiThreadExecutor.runTask("", new MainActivity_$7(this), 0L);
    }

    @Override
    final void loadDelayed() {
        // The task's own 5000 ms delay postpones the superclass body; the other background methods
        // below queue tasks with no delay.
        BackgroundExecutor.execute(new MainActivity_$8(this, "", ""));
    }

    @Override
    final void loadInBackground() {
        // Each of these background methods returns as soon as the task is queued; the superclass
        // body runs later on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new MainActivity_$9(this, "", ""));
    }

    @Override
    protected final void syncData() {
        BackgroundExecutor.execute(new MainActivity_$10(this, "", ""));
    }

    @Override
    protected final void refreshCache() {
        BackgroundExecutor.execute(new MainActivity_$11(this, "", ""));
    }

    @Override
    final void loadBanner() {
        BackgroundExecutor.execute(new MainActivity_$12(this, "", ""));
    }

    @Override
    final void loadNotice() {
        BackgroundExecutor.execute(new MainActivity_$13(this, "", ""));
    }

    @Override
    protected final void loadUpdates() {
        BackgroundExecutor.execute(new MainActivity_$14(this, "", ""));
    }

    /**
     * These private bridges let the static entry points reach the MainActivity bodies. Calling the
     * overridden methods from a runnable or task would only queue the work again instead of
     * running it.
     */
    private void superDelayedStart() {
        super.delayedStart();
    }

    private void superOnUserInfoLoaded(TbUserInfo userInfo) {
        super.onUserInfoLoaded(userInfo);
    }

    private void superRefreshUi() {
        super.refreshUi();
    }

    private void superRefreshData() {
        super.refreshData();
    }

    private void superLoadDelayed() {
        super.loadDelayed();
    }

    private void superLoadInBackground() {
        super.loadInBackground();
    }

    private void superSyncData() {
        super.syncData();
    }

    private void superRefreshCache() {
        super.refreshCache();
    }

    private void superLoadBanner() {
        super.loadBanner();
    }

    private void superLoadNotice() {
        super.loadNotice();
    }

    private void superLoadUpdates() {
        super.loadUpdates();
    }
}
