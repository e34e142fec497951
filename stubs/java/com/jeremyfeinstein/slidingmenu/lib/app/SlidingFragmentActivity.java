// Stand-in for com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity (jfeinstein10's
// SlidingMenu, in its ActionBarSherlock build), which no Maven registry serves. Only the members
// that the project calls.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Activity with a SlidingMenu: the view given to setBehindContentView is the menu, and when the
 * activity starts its content view is moved into the SlidingMenu above it. Back closes an open
 * menu before it leaves the activity.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    /**
     * Moves the content view into the SlidingMenu before the fragments start, so that fragments
     * put into the menu's views find their containers in the window.
     */
    @Override
    protected void onStart() {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // Nothing here checks that both a menu and a content were set; the library's activity
        // helper throws IllegalStateException when either is missing after onCreate.
        if (root != null && slidingMenu.getParent() == null) {
            if (root.getChildCount() > 0) {
                View content = root.getChildAt(0);
                root.removeView(content);
                slidingMenu.setContent(content);
            }
            root.addView(slidingMenu, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.onStart();
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
