/*
 * Drives PerfectInfoActivity_ under Robolectric with a ThirdPartUser that the test builds itself,
 * against a MarketBackend that is started from the stubs/backend folder before each test and
 * stopped after it. open puts that user and type 2 into the launching intent and then takes the
 * activity through setup. One test submits the prefilled nickname, waits for the screen to finish,
 * and checks the sign-in state in UserStorage and the latest toast. The other test cuts the
 * nickname to two characters and checks the refusal toast and that the screen stays open.
 */
package com.brivivan.android.pc.ui.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.sharelogin.base.ThirdPartUser;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Completing the profile after a third-party sign-in: the user the sign-in returned (made here by
 * the test, as no third-party stand-in signs anybody in) opens the form with its nickname; the
 * account is made at the stand-in backend and signed in; a too short nickname is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PerfectInfoActivity_ open(String nickname) {
        // The avatar URL is built from backend.baseUrl(), so open must only be called after setUp
        // has started the backend.
        ThirdPartUser user = new ThirdPartUser("wx-open-77", nickname, "1", backend.baseUrl() + "/img/user-77.png");
        // The user and type 2 travel in the intent, so the screen has them from its first setup
        // and can fill the nickname field from the user.
        Intent intent = PerfectInfoActivity_.intentBuilder(RuntimeEnvironment.getApplication()).withUser(user).withType(2).get();
        return Robolectric.buildActivity(PerfectInfoActivity_.class, intent).setup().get();
    }

    @Test
    public void theProfileMakesTheAccountAndSignsItIn() throws Exception {
        final PerfectInfoActivity_ screen = open("Wanderer");
        assertEquals("Wanderer", ((EditText) screen.findViewById(R.id.nicknameEdit)).getText().toString());
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        // The sign-up finishes after the click has returned, so the test polls until the screen
        // finishes; assertTrue fails if waitFor reports that the condition never held.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        }));
        // The storage comes from AccountScreens and not from the screen, so the logged-in state is
        // read where the whole app would read it.
        UserStorage users = AccountScreens.userStorage();
        assertTrue(users.isLoggedIn());
        assertEquals(screen.getString(R.string.account_login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTooShortNicknameIsRefused() throws Exception {
        PerfectInfoActivity_ screen = open("Wanderer");
        ((EditText) screen.findViewById(R.id.nicknameEdit)).setText("ab");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        // The toast is checked straight after the click with no wait, so the length refusal has to
        // be shown during the click itself.
        assertEquals(screen.getString(R.string.account_nickname_length), ShadowToast.getTextOfLatestToast());
        // A refused nickname leaves the screen open, so the user can correct it.
        assertFalse(screen.isFinishing());
    }
}
