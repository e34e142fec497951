/*
 * Gives the screens built on SlidingFragmentActivity the same hooks as the ActionBarSherlock base.
 * These are a Calligraphy-wrapped context, push start and stack registration in onCreate,
 * MobclickAgent session calls in onResume and onPause, and removal from AppManager in onDestroy.
 * BaseActivityHelper handles home and back once the superclass has had its turn.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens with a sliding side menu (the legacy home): statistics, push start, the
 * activity stack and the home/back handling, as BaseSherlockFragmentActivity does.
 */
public class BaseSlidingFragmentActivity extends SlidingFragmentActivity {
    private final BaseActivityHelper helper;
    public PushAgent pushAgent;

    public BaseSlidingFragmentActivity() {
        helper = new BaseActivityHelper(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the sliding-menu superclass leaves unhandled go to the helper, which consumes only
        // the home item, as a back press.
        return super.onOptionsItemSelected(item) ? true : helper.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs before the helper, because the helper's fade depends on whether this call finished
        // the screen.
        super.onBackPressed();
        helper.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pushAgent = PushAgent.getInstance(this);
        this.pushAgent.onAppStart();
        AppManager.getInstance();
        AppManager.addActivity(this);
    }

    @Override
    protected void onResume() {
        // The resume and pause calls pair up so the statistics agent can time each visit to the
        // screen.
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
        super.onDestroy();
        // Without this removal, the stack would keep the destroyed activity and finishAllActivity
        // would still reach it.
        AppManager.getInstance();
        AppManager.removeActivity(this);
    }
}
