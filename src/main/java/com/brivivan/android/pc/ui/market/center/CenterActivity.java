/*
 * The user center activity. onCreate extends the application object graph with a
 * CenterActivityModule, injects userStorage and builds a custom title view. The options menu
 * replaces the action bar title with that view. After the views are set, when both extras are
 * present it forwards straight to the app detail screen. A click on la_appcollect opens the
 * collection screen. AndroidAnnotations processes the annotations into CenterActivity_, which
 * reads the extras, wires the click and posts showToast to the UI thread.
 */
package com.brivivan.android.pc.ui.market.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionBarTitleView;
import com.brivivan.android.pc.ui.market.ActionBarTitleView_;
import com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.R;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.apache.log4j.Logger;

@EActivity(value=R.layout.ac_center)
public class CenterActivity extends BaseSherlockFragmentActivity {
    public static Logger logger = Logger.getLogger("CenterActivity");
    @Extra
    String packageName;
    @Extra
    String appName;
    @Inject
    public UserStorage userStorage;
    public ObjectGraph objectGraph;
    private ActionBarTitleView actionBarTitle;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The child graph adds this activity's module and must exist before inject, so that
        // userStorage is set.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CenterActivityModule(this));
        objectGraph.inject(this);
        // Built in onCreate so that it exists when onCreateOptionsMenu places it in the action
        // bar.
        actionBarTitle = ActionBarTitleView_.build(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
         
        // Home, up and the default title are turned off and custom views are turned on, so only
        // actionBarTitle shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionBarTitle.setTitle(getResources().getString(R.string.title_user_center));
        actionBarTitle.setSubTitle(getResources().getString(R.string.home_setting));
        getSupportActionBar().setCustomView(actionBarTitle,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }
    @AfterViews
    private void openAppDetail() {
        // Both extras are required; for example, a packageName with an empty appName keeps the
        // user on this screen.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName)) {
            // from("login") labels where the detail screen was launched from.
            AppDetailActivity_.intent(this).packageName(packageName).appName(appName).from("login").start();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
    
    @Click(R.id.la_appcollect)
    private void openAppCollect(){
    	AppCollectActivity_.intent(this).start();
    	// The exit animation here is slide_out_right, while the detail launch uses slide_out_left.
    	overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The generated subclass posts this call to the main looper, so it can be called from any
     * thread.
     */
    @UiThread
    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
    
    
}
