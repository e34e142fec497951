/*
 * Common base for the app's activities. It wraps the context for Calligraphy fonts, starts the
 * Umeng push agent and registers with AppManager on create, reports resume and pause to Umeng
 * analytics, and unregisters on destroy. Menu selections and back presses go to the superclass
 * first and then to a BaseActivityHelper built with this activity.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 封装统计、推送等公共逻辑
 */
public class BaseActivity extends AppCompatActivity
{
    private BaseActivityHelper helper;
    public PushAgent pushAgent;

    public BaseActivity() {
        helper = new BaseActivityHelper(this);
    }

    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The helper is asked only when the superclass has not handled the item.
        return super.onOptionsItemSelected(item) ? true : helper.onOptionsItemSelected(item);
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        helper.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.pushAgent = PushAgent.getInstance(this);
        this.pushAgent.onAppStart();
        AppManager.getInstance();
        AppManager.addActivity(this);
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onDestroy()
    {
        super.onDestroy();
        AppManager.getInstance();
        AppManager.removeActivity(this);
    }
}
