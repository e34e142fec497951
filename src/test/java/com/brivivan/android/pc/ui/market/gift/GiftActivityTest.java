/*
 * Tests the two-tab gifts screen against a MarketBackend from stubs/backend.
 * GiftActivity.initialTab is a static field that chooses the tab a new screen opens on. setUp puts
 * it back to the list tab, because a test that sets it would otherwise leave it set for every
 * later test. The tests read the screen's fields directly (pagerAdapter, listFragment,
 * userFragment, viewPager) and poll with AccountScreens.waitFor while the fragments load over the
 * network. The claimed-gift test first claims a code through GiftDetailActivity_, so that the user
 * tab has a row to show.
 */
package com.brivivan.android.pc.ui.market.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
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

/**
 * The gifts screen: the list tab shows the stand-in backend's gifts; the "my gifts" tab asks a
 * signed-out user to sign in and shows a signed-in user the gifts claimed on the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        GiftActivity.initialTab = GiftActivity.TAB_LIST;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theListTabShowsTheGifts() throws Exception {
        final GiftActivity_ gifts = Robolectric.buildActivity(GiftActivity_.class).setup().get();
        // Two pages, one for each tab constant the tests use: TAB_LIST and TAB_USER.
        assertEquals(2, gifts.pagerAdapter.getCount());
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // The adapter and its item list stay null until the fragment's request returns, so
                // both are checked before size() is read.
                GiftListAdapter adapter = gifts.listFragment.adapter;
                return adapter != null && adapter.items != null && adapter.items.size() == 2;
            }
        }));
    }

    /** Signed out, my gifts ask for the sign-in; signing in from its button loads the user's gifts. */
    @Test
    public void myGiftsAskForTheLoginAndLoadAfterSigningInFromIt() throws Exception {
        AccountScreens.register("gwen", "pass1234word");
        final GiftActivity_ gifts = Robolectric.buildActivity(GiftActivity_.class).setup().get();
        // false switches pages without the scroll animation, so the user fragment becomes current
        // at once.
        gifts.viewPager.setCurrentItem(GiftActivity.TAB_USER, false);
        // A one-element array lets the anonymous Condition pass the found button out to the test,
        // since a captured local must be final.
        final View[] login = new View[1];
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // The fragment's view may not exist on the first polls, so a null root counts as
                // not yet shown rather than as a failure.
                View root = gifts.userFragment.getView();
                login[0] = root == null ? null : root.findViewById(R.id.btn_login);
                return login[0] != null && login[0].isShown();
            }
        }));
        assertNotNull(gifts.userFragment.getView().findViewById(R.id.loginText));
        // Tapping through the decor view makes the touch land where the button is drawn on screen.
        ScreenTestSupport.tap(gifts.getWindow().getDecorView(), login[0]);
        // The button starts the sign-in for a result, so its intent comes from the for-result
        // record; that same intent then builds the sign-in screen.
        Intent next = shadowOf(gifts).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        final LoginActivity_ signIn = Robolectric.buildActivity(LoginActivity_.class, next).setup().get();
        ((EditText) signIn.findViewById(R.id.etUsername)).setText("gwen");
        ((EditText) signIn.findViewById(R.id.etPwd)).setText("pass1234word");
        AccountScreens.click(signIn.findViewById(R.id.btLogin));
        // gwen has claimed none: the reload ends on the empty view.
        final View empty = gifts.userFragment.getView().findViewById(R.id.common_empty);
        // Both must hold: the sign-in has finished, and its event has made the user fragment
        // reload, ending on the empty view because gwen has no gifts.
        assertTrue("the sign-in's event reloads my gifts", AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return signIn.isFinishing() && empty.isShown();
            }
        }));
        // Once the user is signed in, the login button stays hidden.
        assertFalse(login[0].isShown());
    }

    @Test
    public void myGiftsShowTheGiftASignedInUserClaimed() throws Exception {
        // Signs in without any request, by putting a logged-in TbUserInfo straight into the app's
        // UserStorage.
        TbUserInfo user = new TbUserInfo();
        user.id = 4242;
        user.name = "gina";
        user.account = "gina";
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        // Gift 102 is claimed here, so its single code is the one row the user tab should list.
        Intent intent = GiftDetailActivity_.intent(RuntimeEnvironment.getApplication()).extraId(102).get();
        final GiftDetailActivity_ detail = Robolectric.buildActivity(GiftDetailActivity_.class, intent).setup().get();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) detail.findViewById(R.id.titleText)).getText().length() > 0;
            }
        }));
        AccountScreens.click(detail.findViewById(R.id.claimButton));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return detail.findViewById(R.id.codeText).getVisibility() == View.VISIBLE;
            }
        }));

        // Set only after the claim, so this new screen opens on the user tab; setUp resets it for
        // the next test.
        GiftActivity.initialTab = GiftActivity.TAB_USER;
        final GiftActivity_ gifts = Robolectric.buildActivity(GiftActivity_.class).setup().get();
        final RecyclerView list = gifts.userFragment.recyclerView;
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // Each poll measures and lays out the list at 480 by 2000 pixels, so rows the
                // adapter received since the last poll are bound as children; without a layout
                // pass getChildCount would stay 0.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 2000);
                // Child 0 is the header, so a GiftUserItem at index 1 means the claimed gift has
                // arrived.
                return list.getChildCount() > 1 && list.getChildAt(1) instanceof GiftUserItem;
            }
        }));
        // Row 0 is the list's (empty) refresh header.
        assertEquals("Hint bundle", ((GiftUserItem) list.getChildAt(1)).titleView.getText().toString());
        // endsWith allows for text shown in front of the code itself.
        assertTrue(((GiftUserItem) list.getChildAt(1)).codeView.getText().toString().endsWith("SDK-0001"));
        // The row after the claimed gift is not another GiftUserItem, so the list holds exactly
        // one claimed gift.
        assertFalse("only the claimed gift", list.getChildAt(2) instanceof GiftUserItem);
    }
}
