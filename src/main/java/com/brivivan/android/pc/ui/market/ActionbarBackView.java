/*
 * Action bar with a back button and one title, whose back handler adapts to the host Activity
 * before closing it. The constructor casts the Context to Activity. titleView is bound only after
 * ActionbarBackView_.build inflates the layout, so setTitle needs a built view.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.other.FeedBackActivity;
import com.brivivan.android.pc.ui.market.register.RegisterActivity;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903061)
public class ActionbarBackView extends LinearLayout {

    public Context context;
    Activity activity;
    @ViewById
    TextView titleView;
    
    public final void setTitle(String title) {
        titleView.setText(title);
    }
    
    public ActionbarBackView(Context context) {
        super(context);
        this.context = context;
        activity = (Activity)context;
    }
    
    @Click
    private void onBackClick() {
        // Feedback gets prepareExit and a 500 ms pause on the calling thread. Register opens
        // LoginActivity_. Task manager applies the same MainActivity_ root check as the
        // app-manager back path. Every branch, and any other host, then reaches the finish at the
        // end of the method.
        if (activity instanceof FeedBackActivity) {
            ((FeedBackActivity)activity).prepareExit();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (activity instanceof RegisterActivity) {
            LoginActivity_.intentBuilder(activity).start();
        } else if(activity instanceof TaskManagerActivity) {
            Intent i = new Intent(activity, MainActivity_.class);
            ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is fetched, and an empty list takes the start-MainActivity_ path.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if(list.size() > 0 && list.get(0).baseActivity.equals(i.getComponent())) {
                activity.finish();
                activity.overridePendingTransition(2130968576, 2130968577);
            } else {
                i.addCategory(Intent.CATEGORY_LAUNCHER);  
                activity.startActivity(i);
                activity.finish();
                activity.overridePendingTransition(2130968576, 2130968577);
            }
        }
        activity.finish();
        activity.overridePendingTransition(2130968576, 2130968577);
    }
}
