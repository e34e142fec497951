/*
 * Gives the base activities two hooks. The first is an options-item handler, in overloads for the
 * platform and ActionBarSherlock MenuItem types, that turns android.R.id.home into a back press.
 * The second is a back hook that swaps in fade animations.
 */
package com.brivivan.android.pc.ui.base;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Behaviour shared by the base activities: the action bar's home (up) item goes back, and
 * leaving a screen slides it out.
 */
public class BaseActivityHelper {
    private final Activity activity;

    public BaseActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** Handles the home item as "back"; any other item is left to the caller. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    /** Runs after the default back handling: plays the exit transition of a finishing screen. */
    public void onBackPressed() {
        // isFinishing is false when the default back handling kept the screen open, so no
        // transition is overridden then. When it is true, the fade-in/fade-out pair replaces
        // whatever exit animation was set.
        if (activity.isFinishing()) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
