/*
 * Opens the generated SetActivity_ and checks that its controls read and write CommonPrefs_. It
 * covers three check boxes that are toggled and then read back by a second instance, and a
 * root-install switch whose final state follows a background check of the su named by the stubs.su
 * property. It also covers the OK buttons of the cache-size and update-mode dialogs, and the about
 * row. Taps go through ScreenTestSupport.tap on the window's decor view, and every preference is
 * read through a new CommonPrefs_ on the same screen.
 */
package com.brivivan.android.pc.ui.market.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.other.AboutActivity_;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings: each toggle is saved and read back when the screen opens again; "about" opens About. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static SetActivity_ open() {
        return Robolectric.buildActivity(SetActivity_.class).setup().get();
    }

    /**
     * Taps the view with the given id inside the screen's window.
     */
    private static void toggle(SetActivity_ screen, int id) {
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(id));
    }

    @Test
    public void eachToggleIsSavedAndReadBack() {
        SetActivity_ screen = open();
        CommonPrefs_ prefs = new CommonPrefs_(screen);
        // Starting values are read from the preferences rather than assumed, so the test holds
        // whatever defaults or earlier writes left there.
        boolean notify = prefs.isShowNotificationField().get();
        boolean download = prefs.isAutoDownloadField().get();
        boolean delete = prefs.isDelApkField().get();
        assertEquals(notify, ((CheckBox) screen.findViewById(R.id.cbShowNotification)).isChecked());

        toggle(screen, R.id.cbShowNotification);
        toggle(screen, R.id.cbAutoDownload);
        toggle(screen, R.id.cbDelApk);
        // Each tap must already have stored the inverted value, with no separate save step.
        assertEquals(!notify, prefs.isShowNotificationField().get());
        assertEquals(!download, prefs.isAutoDownloadField().get());
        assertEquals(!delete, prefs.isDelApkField().get());

        // A fresh instance reads the stored values when it opens, so its boxes must show the
        // inverted states.
        SetActivity_ again = open();
        assertEquals(!notify, ((CheckBox) again.findViewById(R.id.cbShowNotification)).isChecked());
        assertEquals(!download, ((CheckBox) again.findViewById(R.id.cbAutoDownload)).isChecked());
        assertEquals(!delete, ((CheckBox) again.findViewById(R.id.cbDelApk)).isChecked());
    }

    /**
     * A tap on the root install switch checks root in the background through the su that
     * stubs.su names: with no su the box and the setting go back to off; with the stand-in su
     * (a rooted device) they stay on.
     */
    @Test
    public void rootInstallFollowsTheRootCheck() throws Exception {
        try {
            // The path names a file that does not exist, so the check finds no su.
            System.setProperty("stubs.su", new File("target/no-such-su").getAbsolutePath());
            assertEquals(false, rootSwitchAfterTap());
            System.setProperty("stubs.su", new File("stubs/root/su").getAbsolutePath());
            assertEquals(true, rootSwitchAfterTap());
        } finally {
            // Clearing the property in finally keeps later tests from seeing either su path.
            System.clearProperty("stubs.su");
        }
    }

    private static boolean rootSwitchAfterTap() throws Exception {
        final SetActivity_ screen = Robolectric.buildActivity(SetActivity_.class).setup().get();
        final CheckBox root = (CheckBox) screen.findViewById(R.id.cbRoot);
        // Starting unchecked makes the tap turn the box on, whatever the saved setting was.
        root.setChecked(false);
        final CommonPrefs_ prefs = new CommonPrefs_(screen);
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), root);
        // The box is on at once, before the background check answers.
        assertTrue(root.isChecked());
        // The check's answer turns the box back off, or stores the setting as on.
        assertTrue(ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends on either outcome: the box turned back off, or the setting stored
                // as on.
                return !root.isChecked() || prefs.isRootInstallField().get();
            }
        }));
        // Whichever way the check went, the box and the stored setting must agree.
        assertEquals(root.isChecked(), prefs.isRootInstallField().get());
        return root.isChecked();
    }

    /** Opens a setting's dialog by tapping its row and taps the dialog's OK. */
    private static void tapOkInDialogOf(SetActivity_ screen, int row) {
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(row));
        // The dialog checked is the latest one shown, the one the row tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ScreenTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void okInTheCacheSizeDialogKeepsTheSavedSize() {
        SetActivity_ screen = open();
        CommonPrefs_ prefs = new CommonPrefs_(screen);
        // 50 × 1024 × 1024 = 52,428,800 bytes. OK with the selection untouched must leave exactly
        // this value stored.
        prefs.maxSizeField().put(50L * 1024 * 1024);
        tapOkInDialogOf(screen, R.id.tvDownSize);
        assertEquals(50L * 1024 * 1024, (long) prefs.maxSizeField().get());
    }

    @Test
    public void okInTheModeDialogWithoutAPickSavesNothing() {
        SetActivity_ screen = open();
        CommonPrefs_ prefs = new CommonPrefs_(screen);
        prefs.isAutoUpdateField().put(false);
        // The dialog is opened and confirmed twice with no option picked, and neither OK may store
        // true.
        tapOkInDialogOf(screen, R.id.llAutoUpdate);
        tapOkInDialogOf(screen, R.id.llAutoUpdate);
        assertEquals(false, prefs.isAutoUpdateField().get());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")  // a phone's screen, where "about" shows without scrolling
    public void aboutOpensTheAboutScreen() {
        SetActivity_ screen = open();
        // The tap must start AboutActivity_, which is checked through the class name of the next
        // started intent's component.
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.tvAbout));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AboutActivity_.class.getName(), next.getComponent().getClassName());
    }
}
