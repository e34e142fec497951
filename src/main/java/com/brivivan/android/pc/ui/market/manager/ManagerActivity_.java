/*
 * The activity class used at runtime. Before ManagerActivity's onCreate it sets app and prefs;
 * afterwards it sets the hub layout and, through the view-changed notifier, binds the view fields
 * and attaches the five click listeners. Every setContentView overload notifies listeners with a
 * finder over this activity's views, so the fields are rebound whenever the content changes. The
 * static intent methods start it from a Context or a Fragment.
 */
package com.brivivan.android.pc.ui.market.manager;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManagerActivity_ extends ManagerActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /** Named (not anonymous), so its class name can't clash with the ManagerActivity_$1 file beside it. */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return ManagerActivity_.this.findViewById(id);
        }
    }

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static ManagerActivity_$IntentBuilder_ intent(Context context)
    {
        return new ManagerActivity_$IntentBuilder_(context);
    }

    private static ManagerActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ManagerActivity_$IntentBuilder_(fragment);
    }

    /**
     * Must run before super.onCreate, because ManagerActivity.onCreate reads app to build its
     * object graph.
     */
    private void init_()
    {
        this.commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = MyApplication_.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below API level 5, a first, non-repeated press of key code 4 is routed to onBackPressed.
        // The event still goes on to the superclass.
        if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this instance's notifier while init_ registers the listener, then restores the
        // previous one, so the registration lands only on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the view fields are still null inside
        // ManagerActivity.onCreate. Through the setContentView override it triggers onViewChanged.
        setContentView(R.layout.activity_manager_hub);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout's view type, and a missing id leaves the field null.
        this.iconContainer = ((LinearLayout)hasViews.findViewById(R.id.iconContainer));
        this.titleText = ((TextView)hasViews.findViewById(R.id.titleText));
        this.moreLabel = ((TextView)hasViews.findViewById(R.id.moreLabel));
        this.badgeTarget = ((TextView)hasViews.findViewById(R.id.badgeTarget));

        // A listener is attached only when the layout has that id, so a missing button is skipped
        // instead of throwing.
        View centerView = hasViews.findViewById(R.id.openCenterOrLogin);
        if (centerView != null) {
            centerView.setOnClickListener(new ManagerActivity_$1(this));
        }

        View uninstallView = hasViews.findViewById(R.id.openAppUninstall);
        if (uninstallView != null) {
            uninstallView.setOnClickListener(new ManagerActivity_$2(this));
        }

        View feedBackView = hasViews.findViewById(R.id.openFeedBack);
        if (feedBackView != null) {
            feedBackView.setOnClickListener(new ManagerActivity_$3(this));
        }

        View settingsView = hasViews.findViewById(R.id.openSettings);
        if (settingsView != null) {
            settingsView.setOnClickListener(new ManagerActivity_$4(this));
        }

        View appManagerView = hasViews.findViewById(R.id.openAppManager);
        if (appManagerView != null)
            appManagerView.setOnClickListener(new ManagerActivity_$5(this));
    }
}
