/*
 * Action bar title strip that shows a title and an optional subtitle, and gives its back and
 * right-hand buttons actions chosen by the type of the hosting Activity. The constructor casts the
 * Context to Activity, so the view must be created with an Activity. The setters write to
 * TextViews that are bound only after ActionBarTitleView_.build inflates the layout, so they need
 * a built view. Back mostly finishes the Activity with a transition. The right button opens,
 * clears or logs out, depending on which screen hosts the bar.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.base.CustomWebActivity;
import com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity;
import com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity_;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity;
import com.brivivan.android.pc.ui.market.center.CenterActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(2130903064)
public class ActionBarTitleView extends RelativeLayout {

    public Context context;
    Activity activity;
    @ViewById
    TextView titleView;
    @ViewById
    TextView subTitleView;
    /**
     * Preferences wrapper, assigned in the ActionBarTitleView_ constructor; the logout branch of
     * onRightClick writes its isLogout flag.
     */
    @Pref
    CommonPrefs_ prefs;

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public final void setSubTitleVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden subtitle also gives up its space in the layout.
        subTitleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public ActionBarTitleView(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the Context is not an Activity; every click path later
        // calls Activity methods on this field.
        activity = (Activity)context;
    }

    @Click
    private void onBackClick() {
        // LoginActivity gets prepareExit first, then a 100 ms pause on the calling thread, and
        // only then finishes.
        if (activity instanceof LoginActivity) {
            ((LoginActivity)activity).prepareExit();
            // short pause before finishing
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.finish();
            activity.overridePendingTransition(2130968576, 2130968577);
        } else if(activity instanceof AppManagerActivity) {
            
            // getRunningTasks(1) returns only the top task. If its root Activity is already
            // MainActivity_, finishing alone returns there. Otherwise MainActivity_ is started
            // before finishing, so a screen opened without it beneath still lands on it.
            Intent i = new Intent(activity, MainActivity_.class);
            ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            // An empty task list counts as no match and takes the start-MainActivity_ path.
            if (list.size() > 0 && list.get(0).baseActivity.equals(i.getComponent())) {
                activity.finish();
                activity.overridePendingTransition(2130968576, 2130968577);
            } else {
                i.addCategory(Intent.CATEGORY_LAUNCHER);  
                activity.startActivity(i);
                activity.finish();
                activity.overridePendingTransition(2130968576, 2130968577);
            }
        } else {
            activity.finish();
            activity.overridePendingTransition(2130968576, 2130968577);
        }
        
    }
    
    /**
     * From the app manager the right button opens the ignore list, from the ignore screen it
     * clears it, from login it opens the forgot-password page and from the user center it logs
     * out; any other host does nothing.
     */
    @Click(R.id.llIgnore)
    private void onRightClick() {
        if (activity instanceof AppManagerActivity) {
            AppIgnoreActivity_.intent(activity).start();
            activity.overridePendingTransition(2130968576, 2130968577);
        }
        else if (activity instanceof AppIgnoreActivity) {
            ((AppIgnoreActivity)activity).clearIgnoreList();
        } else if (activity instanceof LoginActivity) {
            String url = ((LoginActivity)activity).urlHelper.getForgetPasswordUrl();
            Intent i = new Intent(activity, CustomWebActivity.class);
            i.putExtra("url", url);
            i.putExtra("type", "forget");
            activity.startActivity(i);
        } else if (activity instanceof CenterActivity) {
            ((CenterActivity)activity).userStorage.userInfo.isLogin = false;
            // Logout first marks the in-memory user as logged out, then starts LoginActivity_
            // tagged from center, stores the isLogout flag and finishes with a different
            // transition pair from the one back uses.
            LoginActivity_.intentBuilder(activity).from("center").start();
            prefs.isLogoutField().put(true);
            activity.finish();
            activity.overridePendingTransition(2130968578, 2130968579);
        }
    }
    
}
