/*
 * Runtime subclass of ActionbarBackView: build constructs it, inflates the layout into itself, and
 * binds titleView plus the back click listener. As in the other action-bar subclasses, the
 * constructor briefly installs this view's own OnViewChangedNotifier to register itself, then
 * restores the previous one. onFinishInflate fires that notifier once, guarded by alreadyInflated.
 * The listener reproduces the parent's onBackClick branches, reading activity from the outer
 * instance when tapped.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.other.FeedBackActivity;
import com.brivivan.android.pc.ui.market.register.RegisterActivity;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionbarBackView_ extends ActionbarBackView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ActionbarBackView_.this.findViewById(id);
        }
    };


    /**
     * Flipped before inflating, so later onFinishInflate calls skip straight to super and never
     * add the layout twice.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private ActionbarBackView_(Context context)
    {
        super(context);
        // Capturing and restoring the previous notifier keeps the static registration scoped to
        // viewChangedNotifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * The constructor is private, so this is the entry point; the Context passed must be an
     * Activity or the parent constructor's cast throws.
     */
    public static ActionbarBackView build(Context context)
    {
        ActionbarBackView_ actionbarbackview = new ActionbarBackView_(context);
        actionbarbackview.onFinishInflate();
        return actionbarbackview;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!alreadyInflated)
        {
            alreadyInflated = true;
            // Inflated with this view as root, so viewFinder_ searches exactly the inflated
            // children.
            inflate(getContext(), 0x7f030015, this);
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
        // titleView stays null if the layout has no such id, and setTitle would then throw.
        titleView = (TextView)hasviews.findViewById(0x7f09003b);
        View view = hasviews.findViewById(0x7f09003a);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Activity activity = ActionbarBackView_.this.activity;
                    // Feedback pauses 500 ms after prepareExit, register starts LoginActivity_,
                    // and task manager may start MainActivity_. All of these, and any other host,
                    // then finish with the same transition pair at the end.
                    if (activity instanceof FeedBackActivity)
                    {
                        ((FeedBackActivity)activity).prepareExit();
                        try
                        {
                            Thread.sleep(500L);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    } else
                    if (activity instanceof RegisterActivity)
                    {
                        LoginActivity_.intentBuilder(activity).start();
                    } else
                    if (activity instanceof TaskManagerActivity)
                    {
                        Intent intent = new Intent(activity, MainActivity_.class);
                        ActivityManager activitymanager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> list = activitymanager.getRunningTasks(1);
                        // Only the top task's root Activity is compared with MainActivity_, and an
                        // empty list counts as no match.
                        if (list.size() > 0 && list.get(0).baseActivity.equals(intent.getComponent()))
                        {
                            activity.finish();
                            activity.overridePendingTransition(0x7f040000, 0x7f040001);
                        } else
                        {
                            intent.addCategory("android.intent.category.LAUNCHER");
                            activity.startActivity(intent);
                            activity.finish();
                            activity.overridePendingTransition(0x7f040000, 0x7f040001);
                        }
                    }
                    activity.finish();
                    activity.overridePendingTransition(0x7f040000, 0x7f040001);
                }
            });
        }
    }
}
