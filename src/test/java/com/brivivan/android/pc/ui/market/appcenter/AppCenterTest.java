package com.brivivan.android.pc.ui.market.appcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivan.android.pc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app center that a finished TPK install opens on its third tab: download, update and
 * uninstall tabs over one pager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest {

    @Test
    public void opensOnTheRequestedTab() {
        Intent intent = AppManagerActivity_.intent(RuntimeEnvironment.getApplication()).setPage(2).get();
        AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.app_center_tab_download), activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.app_center_tab_upgrade), activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.app_center_tab_uninstall), activity.tabLayout.getTabAt(2).getText().toString());
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
