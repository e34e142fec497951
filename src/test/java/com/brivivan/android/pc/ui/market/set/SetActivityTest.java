package com.brivivan.android.pc.ui.market.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.market.other.AboutActivity_;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Settings: each toggle is saved and read back when the screen opens again; "about" opens About. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static SetActivity_ open() {
        return Robolectric.buildActivity(SetActivity_.class).setup().get();
    }

    private static void toggle(SetActivity_ screen, int id) {
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(id));
    }

    @Test
    public void eachToggleIsSavedAndReadBack() {
        SetActivity_ screen = open();
        CommonPrefs_ prefs = new CommonPrefs_(screen);
        boolean notify = prefs.isShowNotificationField().get();
        boolean download = prefs.isAutoDownloadField().get();
        boolean delete = prefs.isDelApkField().get();
        assertEquals(notify, ((CheckBox) screen.findViewById(R.id.cbShowNotification)).isChecked());

        toggle(screen, R.id.cbShowNotification);
        toggle(screen, R.id.cbAutoDownload);
        toggle(screen, R.id.cbDelApk);
        assertEquals(!notify, prefs.isShowNotificationField().get());
        assertEquals(!download, prefs.isAutoDownloadField().get());
        assertEquals(!delete, prefs.isDelApkField().get());

        SetActivity_ again = open();
        assertEquals(!notify, ((CheckBox) again.findViewById(R.id.cbShowNotification)).isChecked());
        assertEquals(!download, ((CheckBox) again.findViewById(R.id.cbAutoDownload)).isChecked());
        assertEquals(!delete, ((CheckBox) again.findViewById(R.id.cbDelApk)).isChecked());
    }

    @Test
    public void rootInstallWithoutRootIsTurnedBackOff() throws Exception {
        ActivityController<SetActivity_> c = Robolectric.buildActivity(SetActivity_.class).setup();
        final SetActivity_ screen = c.get();
        CheckBox root = (CheckBox) screen.findViewById(R.id.cbRoot);
        root.setChecked(false);
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), root);
        assertTrue(root.isChecked());
        // The root check runs in the background; with no root on this device the box and the
        // setting go back to off.
        com.brivivan.android.pc.ui.market.login.AccountScreens.waitFor(
                new com.brivivan.android.pc.ui.market.login.AccountScreens.Condition() {
                    @Override
                    public boolean holds() {
                        return !((CheckBox) screen.findViewById(R.id.cbRoot)).isChecked();
                    }
                });
        assertFalse(root.isChecked());
        assertFalse(new CommonPrefs_(screen).isRootInstallField().get());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")  // a phone's screen, where "about" shows without scrolling
    public void aboutOpensTheAboutScreen() {
        SetActivity_ screen = open();
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.tvAbout));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AboutActivity_.class.getName(), next.getComponent().getClassName());
    }
}
