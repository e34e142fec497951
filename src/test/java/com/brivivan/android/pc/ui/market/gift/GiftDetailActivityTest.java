/*
 * Tests the gift detail screen against a MarketBackend from stubs/backend, started for each test.
 * open(id) builds the screen for one gift and polls until its title is filled, so every later
 * check runs on loaded data. signIn puts a logged-in TbUserInfo straight into the app's
 * UserStorage, and claim taps the claim button and waits for the code to appear. The tests call
 * them in that order: sign in, open, claim. They then either reopen the gift or switch to another
 * user to see what the backend kept.
 */
package com.brivivan.android.pc.ui.market.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A gift's detail from the stand-in backend: shown by id; claiming asks for the login when nobody
 * is signed in, and hands a signed-in user the gift's next code, once; a gift with no codes left
 * can't be claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private GiftDetailActivity_ open(int id) throws Exception {
        Intent intent = GiftDetailActivity_.intent(RuntimeEnvironment.getApplication()).extraId(id).get();
        ActivityController<GiftDetailActivity_> c = Robolectric.buildActivity(GiftDetailActivity_.class, intent).setup();
        final GiftDetailActivity_ detail = c.get();
        // The title stays empty until the detail request returns, so a non-empty title marks the
        // load as finished.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) detail.findViewById(R.id.titleText)).getText().length() > 0;
            }
        }));
        return detail;
    }

    @Test
    public void theGiftIsShownAndASignedOutClaimAsksForTheLogin() throws Exception {
        GiftDetailActivity_ detail = open(101);
        assertEquals("Block starter pack", ((TextView) detail.findViewById(R.id.titleText)).getText().toString());
        AccountScreens.click(detail.findViewById(R.id.claimButton));
        // Read right after the click with no wait: a signed-out claim starts the sign-in at once.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        // The code view stays GONE, because a signed-out claim hands out nothing.
        assertEquals(View.GONE, detail.findViewById(R.id.codeText).getVisibility());
    }

    /**
     * Replacing userInfo switches who is signed in between calls, which lets the last-code test
     * claim as one user and then look as another.
     */
    private static void signIn(int id, String name) {
        TbUserInfo user = new TbUserInfo();
        user.id = id;
        user.name = name;
        user.account = name;
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
    }

    private static void claim(final GiftDetailActivity_ detail) throws Exception {
        AccountScreens.click(detail.findViewById(R.id.claimButton));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // The code view is GONE until a code is handed out, so VISIBLE marks the arrival
                // of the claim's reply.
                return detail.findViewById(R.id.codeText).getVisibility() == View.VISIBLE;
            }
        }));
    }

    @Test
    public void aSignedInUserClaimsTheNextCodeOnce() throws Exception {
        signIn(4242, "gina");
        GiftDetailActivity_ detail = open(101);
        claim(detail);
        assertEquals("BLK-0001", ((TextView) detail.findViewById(R.id.codeText)).getText().toString());
        // The button is disabled after the claim, which limits each user to one code.
        assertFalse(detail.findViewById(R.id.claimButton).isEnabled());
        // Opening the gift again shows the code the user already has.
        final GiftDetailActivity_ again = open(101);
        assertEquals("BLK-0001", ((TextView) again.findViewById(R.id.codeText)).getText().toString());
    }

    @Test
    public void whenTheLastCodeIsTakenTheNextUserCannotClaim() throws Exception {
        // Gift 102 has a single code.
        signIn(4242, "gina");
        GiftDetailActivity_ first = open(102);
        claim(first);
        assertEquals("SDK-0001", ((TextView) first.findViewById(R.id.codeText)).getText().toString());

        signIn(4343, "hal");
        GiftDetailActivity_ second = open(102);
        // Gift 102's only code went to user 4242, so user 4343 sees 0 left, a disabled button and
        // no code.
        assertEquals("0", ((TextView) second.findViewById(R.id.remainCountText)).getText().toString());
        assertFalse(second.findViewById(R.id.claimButton).isEnabled());
        assertEquals(View.GONE, second.findViewById(R.id.codeText).getVisibility());
    }

    @Test
    public void theDetailShowsItsPeriodAndAClaimLowersTheRemainingCount() throws Exception {
        signIn(4444, "ida");
        GiftDetailActivity_ detail = open(101);
        assertEquals("2026-01-01 - 2026-06-30", ((TextView) detail.findViewById(R.id.periodText)).getText().toString());
        // The count is read before and after one claim: 3 becomes 2.
        assertEquals("3", ((TextView) detail.findViewById(R.id.remainCountText)).getText().toString());
        claim(detail);
        assertEquals("2", ((TextView) detail.findViewById(R.id.remainCountText)).getText().toString());
    }
}
