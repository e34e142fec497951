/*
 * Builds AboutActivity_ against a MarketBackend started from stubs/backend for each test. The
 * version label is read right after setup. The update check answers later, so the button text is
 * polled with AccountScreens.waitFor until it reads list_curr_new_version.
 */
package com.brivivan.android.pc.ui.market.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: shows the version and asks the stand-in backend for an update of this app. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        // No test here stops the backend early, so stop() is called without a null check.
        backend.stop();
    }

    @Test
    public void showsTheVersionAndThatItIsTheLatest() throws Exception {
        final AboutActivity_ about = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        assertEquals("v1.1.4", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        final Button button = (Button) about.findViewById(R.id.btnCheckUpdate);
        // The button text changes only when the backend's answer arrives, so a direct assert at
        // this point could still see the old label.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return button.getText().toString().equals(about.getString(R.string.list_curr_new_version));
            }
        }));
    }
}
