/*
 * Runtime subclass of ActionbarCustomView that inflates its layout, binds the two manager layouts,
 * and attaches listeners for the menu, search, task-manager and app-manager buttons. build calls
 * onFinishInflate once, which inflates into this view and fires the private OnViewChangedNotifier.
 * onViewChanged then binds the views and sets the listeners. The listeners repeat the parent's
 * click methods. Once build returns, taskManagerView and appManagerView are set, so later count
 * calls have anchors for their badges.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionbarCustomView_ extends ActionbarCustomView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ActionbarCustomView_.this.findViewById(id);
        }
    };


    /**
     * Keeps repeated onFinishInflate calls from inflating a second copy of the layout.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private ActionbarCustomView_(Context context)
    {
        super(context);
        // The previous notifier is restored right after registering, so this listener is tied to
        // viewChangedNotifier alone.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * The private constructor makes this the only way to create the view, and the Context must be
     * an Activity.
     */
    public static ActionbarCustomView build(Context context)
    {
        ActionbarCustomView_ actionbarcustomview = new ActionbarCustomView_(context);
        actionbarcustomview.onFinishInflate();
        return actionbarcustomview;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            // Inflating with this view as root lets viewFinder_ find the layout's children.
            inflate(getContext(), 0x7f030016, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // These fields are also the anchors initTaskBadge and initAppManagerBadge attach badges
        // to; a missing id leaves them null and skips the listener.
        appManagerView = (LinearLayout)hasviews.findViewById(0x7f09003f);
        taskManagerView = (LinearLayout)hasviews.findViewById(0x7f09003e);
        if (appManagerView != null)
        {
            appManagerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    AppManagerActivity_.intent(activity).start();
                    activity.overridePendingTransition(0x7f040002, 0x7f040003);
                }
            });
        }
        if (taskManagerView != null)
        {
            taskManagerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    TaskManagerActivity_.intentBuilder(activity).start();
                    activity.overridePendingTransition(0x7f040002, 0x7f040003);
                }
            });
        }
        // The search button is only looked up to attach its listener, not kept in a field.
        View view = hasviews.findViewById(0x7f09003d);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    activity.startActivity(new Intent(activity, SearchActivity_.class));
                    activity.overridePendingTransition(0x7f040002, 0x7f040003);
                }
            });
        }
        // Each tap casts the host to MainActivity, so any other host throws ClassCastException
        // here.
        View menuView = hasviews.findViewById(0x7f09003c);
        if (menuView != null)
        {
            menuView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    ((MainActivity)activity).slidingMenu.toggle();
                }
            });
        }
    }
}
