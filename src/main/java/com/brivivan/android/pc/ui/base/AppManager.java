/*
 * Tracks live activities in one static Stack, which is created on the first add. The base
 * activities push themselves in onCreate and drop out in onDestroy. As a result, the last element
 * is the most recently created screen that is still alive.
 */
package com.brivivan.android.pc.ui.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of live activities: BaseActivity adds each one in onCreate and removes it in
 * onDestroy, so the app can find the top screen or close them all at exit.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Stack.remove drops only the first match, so an activity added twice is still tracked once; a
     * null activity, or a stack that was never made, is ignored.
     */
    public static void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /** The activity added last, or null when none is alive. */
    public static Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /** Finishes every tracked activity. */
    public static void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Loops over a copy so the stack can change during the finish calls without breaking the
        // loop. The clear afterwards empties the stack, including entries that were already
        // finishing.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
