/*
 * Gives every ActionBarSherlock screen the same lifecycle hooks. Calligraphy wraps the base
 * context, onCreate starts the push agent and pushes the activity onto AppManager's stack,
 * onResume and onPause report to MobclickAgent, and onDestroy takes the activity off the stack
 * again. Menu and back handling let the superclass act first, then BaseActivityHelper.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the ActionBarSherlock screens: statistics, push start, the activity stack and the
 * home/back handling, as BaseActivity does for the appcompat screens.
 */
public class BaseSherlockFragmentActivity extends SherlockFragmentActivity {
    private final BaseActivityHelper helper;
    public PushAgent pushAgent;

    public BaseSherlockFragmentActivity() {
        helper = new BaseActivityHelper(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper only sees items that SherlockFragmentActivity left unhandled, and of those it
        // consumes only the home item.
        return super.onOptionsItemSelected(item) ? true : helper.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default handling has to run first: it is what finishes the screen, and the helper
        // checks isFinishing to decide on the fade.
        super.onBackPressed();
        helper.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pushAgent = PushAgent.getInstance(this);
        this.pushAgent.onAppStart();
        AppManager.getInstance();
        AppManager.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the activity here keeps AppManager.currentActivity from returning a destroyed
        // screen.
        super.onDestroy();
        AppManager.getInstance();
        AppManager.removeActivity(this);
    }
}
