/*
 * Main-screen action bar with menu, search, task-manager and app-manager buttons, plus count
 * badges on the two manager buttons. Each button click starts the matching screen with one
 * transition pair, except menu, which toggles slidingMenu on the host, so that button needs a
 * MainActivity host. Badges are built lazily with BadgeView the first time a count is set or read,
 * anchored to the bound manager layouts. The badge text itself stores the count.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903062)
public class ActionbarCustomView extends LinearLayout {

    public Context context;
    Activity activity;
    
    @ViewById
    LinearLayout taskManagerView;

    /**
     * Null until first use; initTaskBadge creates it against taskManagerView, which must already
     * be bound by ActionbarCustomView_.
     */
    BadgeView taskBadge;

    @ViewById
    LinearLayout appManagerView;
    BadgeView appManagerBadge;

    public ActionbarCustomView(Context context) {
        super(context);
        this.context = context;
        activity = (Activity)context;
    }
    
    @Click
    private void onMenuClick() {
        ((MainActivity)activity).slidingMenu.toggle();
    }
    @Click
    private void onSearchClick() {
        activity.startActivity(new Intent(activity, SearchActivity_.class));
        activity.overridePendingTransition(2130968578, 2130968579);
    }
    @Click
    private void onTaskManagerClick() {
        TaskManagerActivity_.intentBuilder(activity).start();
        activity.overridePendingTransition(2130968578, 2130968579);
    }
    @Click
    private void onAppManagerClick() {
        AppManagerActivity_.intent(activity).start();
        activity.overridePendingTransition(2130968578, 2130968579);
    }
    /**
     * init task badge
     */
    private void initTaskBadge() {
        // Starts with text 0, so getTaskCount parses a number even before any count has been set.
        taskBadge = new BadgeView(activity, taskManagerView);
        taskBadge.setTextColor(Color.WHITE);
        taskBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        taskBadge.setTextSize(12);
        taskBadge.setText("0");
    }

    /**
     * increase taskCount by 1
     */
    private void increaseTaskCount() {
        if (taskBadge == null) {
            initTaskBadge();
        }
        taskBadge.increment(1);
        taskBadge.show();
    }

    /**
     * decrease taskCount by 1, hide badge once it reaches zero
     */
    private void decreaseTaskCount() {
        if (taskBadge == null) {
            initTaskBadge();
        }
        int num = Integer.parseInt((String) taskBadge.getText());
        if (num > 1) {
            taskBadge.increment(-1);
            taskBadge.show();
        } else {
            if (num == 1) {
                taskBadge.increment(-1);
            }
            taskBadge.hide();
        }
    }

    /**
     * set taskCount
     * @param num the taskCount
     */
    public final void setTaskCount(int num) {

        if (taskBadge == null) {
            initTaskBadge();
        }
        // The number is kept only as badge text. Zero or negative hides the badge but keeps the
        // text, e.g. setTaskCount(-2) followed by getTaskCount() returns -2.
        taskBadge.setText(String.valueOf(num));
        if (num > 0) {
            taskBadge.show();
        } else {
            taskBadge.hide();
        }
    }

    /**
     * get taskCount
     */
    public final int getTaskCount() {
        if (taskBadge == null) {
            initTaskBadge();
        }
        // Parses the badge text back into a number; Integer.valueOf throws NumberFormatException
        // if the text is not a whole number.
        return Integer.valueOf(taskBadge.getText().toString());
    }

    /*********************** appManager count ********************/
    /**
     * init appManager badge
     */
    private void initAppManagerBadge() {
        appManagerBadge = new BadgeView(activity, appManagerView);
        appManagerBadge.setTextColor(Color.WHITE);
        appManagerBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        appManagerBadge.setTextSize(12);
        appManagerBadge.setText("0");
    }
    /**
     * Same lazy-create, store-as-text, show-only-when-positive rule as setTaskCount, applied to
     * the app-manager badge.
     */
    public final void setAppManagerCount(int num) {
        if (appManagerBadge == null) {
            initAppManagerBadge();
        }
        appManagerBadge.setText(String.valueOf(num));
        if (num > 0) {
            appManagerBadge.show();
        } else {
            appManagerBadge.hide();
        }
    }
    public final int getAppManagerCount() {
        if (appManagerBadge == null) {
            initAppManagerBadge();
        }
        // Returns 0 when no count has been set yet, because of the initial badge text.
        return Integer.valueOf(appManagerBadge.getText().toString());
    }
}
