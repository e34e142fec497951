/*
 * Tests the sign-in screen, together with the screens that start it or follow it, against a
 * MarketBackend from stubs/backend that is started before each test and stopped after. Accounts
 * are first created at the backend with AccountScreens.register. Credentials are then typed with
 * type() and submitted with AccountScreens.click, and waitFor polls for the outcome because the
 * reply arrives off the main thread. Checks read the shared UserStorage, the CommonPrefs_ flags
 * and the intents Robolectric records as started. Several tests imitate a restart or a sign-out by
 * editing UserStorage's fields directly, then build a new screen to see what it restores.
 */
package com.brivivan.android.pc.ui.market.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.design.widget.NavigationView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.CustomWebActivity;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.register.RegisterActivity_;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screen against the stand-in backend: a stored user signs in and the session is kept,
 * a wrong password is refused with the backend's own message, empty fields are refused before any
 * request, and the remembered session signs in again with its token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private LoginActivity_ open() {
        // setup() runs the screen to resumed, so remembered credentials are already in the fields
        // when this returns; the remembered-session test relies on that.
        return Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    private void type(LoginActivity_ login, String account, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
    }

    @Test
    public void aStoredUserSignsInAndTheSessionIsKept() throws Exception {
        // Registered through the app's own request first, so the sign-in below meets an existing
        // account.
        AccountScreens.register("carla", "pass1234word");
        final LoginActivity_ login = open();
        type(login, "carla", "pass1234word");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        final UserStorage users = AccountScreens.userStorage();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        }));
        assertTrue(users.isLoggedIn());
        assertEquals("carla", users.userInfo.account);
        assertNotNull(users.userInfo.token);
        // The login history keeps the same token as the session; the remembered-session test later
        // signs in again with it.
        assertEquals(users.userInfo.token, users.loginHistory.token);
        // Opened with no caller, the sign-in goes on to the user centre when it finishes.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CenterActivity_.class.getName(), next.getComponent().getClassName());
        // A sign-in leaves the isLogout flag false; the log-out test checks that it turns true.
        assertFalse(new CommonPrefs_(login).isLogoutField().get());
    }

    /**
     * A thread's like asks a signed-out user to sign in, for its result: signed in, the user is
     * back on the thread (no user centre), which gets the sign-in's result and likes the thread.
     */
    @Test
    public void signingInForTheThreadsLikeReturnsToTheThread() throws Exception {
        AccountScreens.register("gina", "pass1234word");
        Intent open = ThreadDetailActivity_.intentBuilder(org.robolectric.RuntimeEnvironment.getApplication()).threadId(5011).get();
        final ThreadDetailActivity_ thread = Robolectric.buildActivity(ThreadDetailActivity_.class, open).setup().get();
        // The title fills once the thread has loaded, so the like is tapped only on a loaded
        // thread.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) thread.findViewById(R.id.tvTheme)).getText().length() > 0;
            }
        }));
        final View like = thread.findViewById(R.id.ivSupport);
        ScreenTestSupport.tap(thread.getWindow().getDecorView(), like);
        // Both records describe the same start: this one gives the sign-in intent, and the
        // for-result record below gives its request code, 2.
        Intent asked = shadowOf(thread).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), asked.getComponent().getClassName());
        assertEquals("for the like's result", 2, shadowOf(thread).getNextStartedActivityForResult().requestCode);
        // started for a result, the sign-in knows its caller
        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, asked).setup().get();
        // Built straight from the intent, the screen would have no caller. Setting the thread as
        // caller makes the sign-in behave as started for a result, which the no-user-centre check
        // depends on.
        shadowOf(login).setCallingActivity(thread.getComponentName());
        type(login, "gina", "pass1234word");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        }));
        assertNull("no user centre", shadowOf(login).getNextStartedActivity());
        // With a caller, finishing sets RESULT_LOGIN_OK and starts nothing further.
        assertEquals(LoginActivity.RESULT_LOGIN_OK, shadowOf(login).getResultCode());
        // Hands the sign-in's result code and data to the thread, matched to the original request
        // through the intent it was started with.
        shadowOf(thread).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue("the thread is liked", AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // The like icon turns selected once the thread, now signed in, has sent the like.
                return like.isSelected();
            }
        }));
        ScreenTestSupport.settle();
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheBackendsMessage() throws Exception {
        AccountScreens.register("dora", "pass1234word");
        final LoginActivity_ login = open();
        type(login, "dora", "not-her-password");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // The expected text is the backend's own error message; it is polled because it
                // arrives with the reply.
                return "wrong account or password".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertFalse(AccountScreens.userStorage().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity_ login = open();
        // An account of spaces only counts as empty, so the refusal comes before any request and
        // the checks need no wait.
        type(login, "  ", "");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        assertEquals(login.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());
        // The loading dialog is not left showing after the refusal.
        assertFalse("the loading dialog goes again", login.loadingDialog.isShowing());
        assertFalse(AccountScreens.userStorage().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void autoLoginImpliesRememberPasswordAndBothAreSaved() {
        LoginActivity_ login = open();
        CheckBox rem = (CheckBox) login.findViewById(R.id.cbLoginRemPwd);
        CheckBox auto = (CheckBox) login.findViewById(R.id.cbAutoLogin);
        // Unchecking remember-password leaves auto-login unchecked, and checking auto-login checks
        // remember-password again: the two boxes are tied in both directions.
        rem.setChecked(false);
        assertFalse(auto.isChecked());
        auto.setChecked(true);
        assertTrue("auto-login checks remember-password", rem.isChecked());
        // The empty password makes the click a refusal, but both checkbox states are still saved
        // to the prefs read below.
        type(login, "x", "");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        CommonPrefs_ prefs = new CommonPrefs_(login);
        assertTrue(prefs.isAutoLoginField().get());
        assertTrue(prefs.isRemPwdField().get());
    }

    @Test
    public void aRememberedSessionSignsInAgainWithItsToken() throws Exception {
        AccountScreens.register("emil", "pass1234word");
        final LoginActivity_ first = open();
        ((CheckBox) first.findViewById(R.id.cbLoginRemPwd)).setChecked(true);
        type(first, "emil", "pass1234word");
        AccountScreens.click(first.findViewById(R.id.btLogin));
        final UserStorage users = AccountScreens.userStorage();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return first.isFinishing();
            }
        }));
        String token = users.loginHistory.token;
        // Signed out, the session record stays: the screen offers the remembered password and
        // signs in with the stored uid and token.
        users.userInfo.isLogin = false;
        final LoginActivity_ again = open();
        assertEquals("emil", ((EditText) again.findViewById(R.id.etUsername)).getText().toString());
        assertFalse(((EditText) again.findViewById(R.id.etPwd)).getText().toString().isEmpty());
        // Nothing is typed: the restored fields are submitted as they are.
        AccountScreens.click(again.findViewById(R.id.btLogin));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return again.isFinishing();
            }
        }));
        assertTrue(users.isLoggedIn());
        assertEquals("emil", users.userInfo.account);
        // The same token before and after shows that the second sign-in reused the stored session.
        assertEquals(token, users.loginHistory.token);
    }

    /** Signs fritz in with auto-login on, then drops the in-memory user as a restart does. */
    private UserStorage signInWithAutoLoginAndRestart() throws Exception {
        AccountScreens.register("fritz", "pass1234word");
        final LoginActivity_ login = open();
        ((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(true);
        type(login, "fritz", "pass1234word");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        final UserStorage users = AccountScreens.userStorage();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        }));
        // A new start: nobody is signed in until the home verifies the stored token.
        users.userInfo = null;
        return users;
    }

    @Test
    public void withAutoLoginTheLegacyHomeRestoresTheSessionAtStart() throws Exception {
        final UserStorage users = signInWithAutoLoginAndRestart();
        // The home is only built, not kept: the token check it starts shows its effect in
        // UserStorage.
        Robolectric.buildActivity(com.brivivan.android.pc.ui.market.MainActivity_.class).setup();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return users.isLoggedIn();
            }
        }));
        assertEquals("fritz", users.userInfo.account);
    }

    @Test
    public void withAutoLoginTheNewHomeRestoresTheSessionAndShowsTheUserInItsDrawer() throws Exception {
        final UserStorage users = signInWithAutoLoginAndRestart();
        com.brivivan.android.pc.ui.market.main.MainActivity_ home = Robolectric.buildActivity(
                com.brivivan.android.pc.ui.market.main.MainActivity_.class).setup().get();
        // The user name lives in header view 0 of the drawer, not in the activity's own layout.
        final TextView name = (TextView) ((NavigationView) home.findViewById(R.id.left_drawer))
                .getHeaderView(0).findViewById(R.id.nav_user_name);
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // Both must agree: the session is back, and the drawer shows its name, which may
                // update after the session does.
                return users.isLoggedIn() && name.getText().toString().equals(users.userInfo.name);
            }
        }));
        assertEquals("fritz", users.userInfo.account);
    }

    /**
     * Signing in and logging out from the user centre (whose title button reads 注销), while the
     * new home waits behind: coming back to the front, its drawer shows who is signed in now.
     */
    @Test
    public void logOutFromTheUserCentreAndTheNewHomesDrawerFollows() throws Exception {
        // fritz exists but is not signed in, so the drawer first shows the not-logged-in text.
        AccountScreens.register("fritz", "pass1234word");
        org.robolectric.android.controller.ActivityController<com.brivivan.android.pc.ui.market.main.MainActivity_> home =
                Robolectric.buildActivity(com.brivivan.android.pc.ui.market.main.MainActivity_.class).setup();
        final TextView name = (TextView) ((NavigationView) home.get().findViewById(R.id.left_drawer))
                .getHeaderView(0).findViewById(R.id.nav_user_name);
        // Nothing lasting marks the drawer's first fill, so the looper runs for a fixed 300 ms
        // before the text is read.
        AccountScreens.settle(300);
        assertEquals(home.get().getString(R.string.nav_not_logged_in), name.getText().toString());
        // Pausing puts the home behind the sign-in; resume() later brings it back to the front,
        // where the drawer shows the current user.
        home.pause();
        final LoginActivity_ login = open();
        type(login, "fritz", "pass1234word");
        AccountScreens.click(login.findViewById(R.id.btLogin));
        final UserStorage users = AccountScreens.userStorage();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return users.isLoggedIn();
            }
        }));
        home.resume();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return name.getText().toString().equals(users.userInfo.name);
            }
        }));
        home.pause();
        // The centre's log-out takes effect during the click: the session and the isLogout flag
        // change with no wait.
        CenterActivity_ center = Robolectric.buildActivity(CenterActivity_.class).setup().get();
        android.view.View logout = center.getWindow().getDecorView().findViewById(R.id.llIgnore);
        assertNotNull("the user centre's title bar has the log-out button", logout);
        assertEquals("注销", ((TextView) logout.findViewById(R.id.tvText)).getText().toString());
        AccountScreens.click(logout);
        assertFalse(users.isLoggedIn());
        assertTrue(new CommonPrefs_(center).isLogoutField().get());
        home.resume();
        AccountScreens.settle(300);
        assertEquals(home.get().getString(R.string.nav_not_logged_in), name.getText().toString());
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        // EXTRA_FROM marks the sign-in opened by the log-out as coming from the centre.
        assertEquals("center", next.getStringExtra(LoginActivity_.EXTRA_FROM));
        assertTrue(center.isFinishing());
        // Back on the sign-in screen the password has to be typed again.
        LoginActivity_ again = Robolectric.buildActivity(LoginActivity_.class, next).setup().get();
        // Unlike after the plain sign-out in the remembered-session test, the password field is
        // empty here, so the log-out dropped the remembered password.
        assertTrue(((EditText) again.findViewById(R.id.etPwd)).getText().toString().isEmpty());
    }

    @Test
    public void theForgottenPasswordItemOpensTheResetPage() throws Exception {
        LoginActivity_ login = open();
        // true means the screen handled the forgotten-password menu item.
        assertTrue(shadowOf(login).clickMenuItem(R.id.login_forget_password));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("forget", next.getStringExtra("type"));
        // The reset page's address is the backend's base URL followed by /3.0/forget.
        assertEquals(backend.baseUrl() + "/3.0/forget", next.getStringExtra("url"));
        // the web screen loads that page, and the backend serves it
        CustomWebActivity web = Robolectric.buildActivity(CustomWebActivity.class, next).setup().get();
        // A real HTTP request to the URL the web view last loaded; status 200 shows that the
        // backend serves that page.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web.webView).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
    }

    @Test
    public void theRegisterLinkOpensRegistration() {
        LoginActivity_ login = open();
        // The register link replaces the sign-in: registration is started and the sign-in
        // finishes.
        AccountScreens.click(login.findViewById(R.id.tvFastReg));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
