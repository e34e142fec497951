/*
 * Runtime subclass that makes ActionBarTitleView usable: build constructs it, inflates the layout
 * into itself, then binds the title and subtitle TextViews and attaches click listeners that
 * repeat the parent's back and right-button logic. The constructor swaps in this instance's own
 * OnViewChangedNotifier just long enough to register itself as a listener, then restores the
 * previous notifier, so the registration lands on this view only. onFinishInflate fires that
 * notifier, which calls onViewChanged with viewFinder_ after the children exist. The
 * alreadyInflated flag keeps a second onFinishInflate from inflating the layout again.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.base.CustomWebActivity;
import com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity;
import com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity_;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity;
import com.brivivan.android.pc.ui.market.center.CenterActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBarTitleView_ extends ActionBarTitleView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ActionBarTitleView_.this.findViewById(id);
        }
    };


    /**
     * Set before inflating, so any later onFinishInflate call only reaches super and no second
     * copy of the layout is added.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private ActionBarTitleView_(Context context)
    {
        super(context);
        // replaceNotifier returns the notifier that was current; it is put back right after
        // registering, so the static registration targets viewChangedNotifier and nothing else.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Preferences are created at construction, before any tap can reach the logout branch that
        // writes them.
        prefs = new CommonPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * The constructor is private, so this is the only way to get an instance; calling
     * onFinishInflate directly is what triggers inflation and binding for a view built in code.
     */
    public static ActionBarTitleView build(Context context)
    {
        ActionBarTitleView_ actionbartitleview = new ActionBarTitleView_(context);
        actionbartitleview.onFinishInflate();
        return actionbartitleview;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            // The root is this view, so the layout's children become children of
            // ActionBarTitleView_ itself, which is what viewFinder_ searches.
            inflate(getContext(), 0x7f030018, this);
            // Called after inflate so that onViewChanged finds the new children through
            // viewFinder_.
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        prefs = new CommonPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Either field stays null if the layout lacks that id; setTitle or setSubTitle would then
        // throw NullPointerException.
        titleView = (TextView)hasviews.findViewById(0x7f09003b);
        subTitleView = (TextView)hasviews.findViewById(0x7f090044);
        View view = hasviews.findViewById(0x7f09003a);
        // A missing back view just gets no listener, so the layout may omit it.
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Activity activity = ActionBarTitleView_.this.activity;
                    if (activity instanceof LoginActivity)
                    {
                        ((LoginActivity)activity).prepareExit();
                        try
                        {
                            Thread.sleep(100L);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        activity.finish();
                        activity.overridePendingTransition(0x7f040000, 0x7f040001);
                        return;
                    }
                    if (activity instanceof AppManagerActivity)
                    {
                        Intent intent = new Intent(activity, MainActivity_.class);
                        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
                        // Same decision as the parent's onBackClick, written inverted: an empty
                        // list or a top task rooted elsewhere starts MainActivity_, finishes and
                        // returns early, while a MainActivity_ root falls through to the plain
                        // finish below.
                        if (runningTasks.size() <= 0 || !runningTasks.get(0).baseActivity.equals(intent.getComponent()))
                        {
                            intent.addCategory("android.intent.category.LAUNCHER");
                            activity.startActivity(intent);
                            activity.finish();
                            activity.overridePendingTransition(0x7f040000, 0x7f040001);
                            return;
                        }
                    }
                    // Reached for any host other than LoginActivity, and for AppManagerActivity
                    // when MainActivity_ is already the task root.
                    activity.finish();
                    activity.overridePendingTransition(0x7f040000, 0x7f040001);
                }
            });
        }
        // The right-hand button, whose listener mirrors onRightClick case for case; hosts not
        // matched leave the tap unhandled.
        view = hasviews.findViewById(0x7f090043);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Activity activity = ActionBarTitleView_.this.activity;
                    if (activity instanceof AppManagerActivity)
                    {
                        AppIgnoreActivity_.intent(activity).start();
                        activity.overridePendingTransition(0x7f040000, 0x7f040001);
                    } else
                    if (activity instanceof AppIgnoreActivity)
                    {
                        ((AppIgnoreActivity)activity).clearIgnoreList();
                    } else
                    if (activity instanceof LoginActivity)
                    {
                        String url = ((LoginActivity)activity).urlHelper.getForgetPasswordUrl();
                        Intent intent = new Intent(activity, CustomWebActivity.class);
                        intent.putExtra("url", url);
                        // CustomWebActivity receives the page URL from the login screen's
                        // urlHelper plus a type extra of forget.
                        intent.putExtra("type", "forget");
                        activity.startActivity(intent);
                    } else
                    if (activity instanceof CenterActivity)
                    {
                        ((CenterActivity)activity).userStorage.userInfo.isLogin = false;
                        LoginActivity_.intentBuilder(activity).from("center").start();
                        prefs.isLogoutField().put(true);
                        activity.finish();
                        // Logout leaves with the second transition pair, the same one the main bar
                        // uses when opening screens.
                        activity.overridePendingTransition(0x7f040002, 0x7f040003);
                    }
                }
            });
        }
    }
}
