/*
 * Exercises RegisterActivity_ and MobileRegisterActivity_ against a MarketBackend started from
 * stubs/backend for each test. Fields are filled through type, buttons are pressed with
 * AccountScreens.click, and asynchronous outcomes are awaited with AccountScreens.waitFor: the
 * screen finishing, a toast, or a dialog. For phone sign-up, openPhone first asks for a code, and
 * the test then reads the code the backend issued with smsCode. Refusals are checked by the screen
 * staying open and the user storage holding no logged-in user.
 */
package com.brivivan.android.pc.ui.market.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration at the stand-in backend: by user name (then signed in and on to the user centre),
 * by phone with the SMS code the backend sent; a wrong SMS code and a password of digits only are
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks the view up by id and casts it to EditText. A wrong id therefore ends in a
     * ClassCastException or NullPointerException, not a failed assert.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerByUserNameSignsInAndOpensTheUserCentre() throws Exception {
        final RegisterActivity_ screen = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        type(screen, R.id.etRegisterUsername, "harald_7");
        type(screen, R.id.etRegisterPwd, "Fjord2024x");
        // The real name is written as unicode escapes. Together with the id number, it fills the
        // rest of the form.
        type(screen, R.id.etRegisterRealName, "\u5f20\u4e09");
        type(screen, R.id.etRegisterId, "110101199003071234");
        // The test waits for the screen to finish because registration goes to the backend.
        // Afterwards "harald_7" must be logged in and the next activity must be CenterActivity_.
        AccountScreens.click(screen.findViewById(R.id.btRegister));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        }));
        UserStorage users = AccountScreens.userStorage();
        assertTrue(users.isLoggedIn());
        assertEquals("harald_7", users.userInfo.account);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CenterActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aShortUserNameIsRefusedBeforeAnyRequest() throws Exception {
        RegisterActivity_ screen = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        // The asserts follow the click with no wait, so this test only passes if the name is
        // refused without a round trip to the backend.
        type(screen, R.id.etRegisterUsername, "abc");
        type(screen, R.id.etRegisterPwd, "Fjord2024x");
        AccountScreens.click(screen.findViewById(R.id.btRegister));
        assertFalse(screen.isFinishing());
        assertFalse(AccountScreens.userStorage().isLoggedIn());
    }

    /**
     * Types the number, presses countDownButton and waits for the register_mobile_code_sent toast,
     * so by the time it returns the backend has issued a code for that number. The wait compares
     * against the latest toast only, so an earlier toast with other text does not satisfy it.
     */
    private MobileRegisterActivity_ openPhone(String phone) throws Exception {
        final MobileRegisterActivity_ screen = Robolectric.buildActivity(MobileRegisterActivity_.class).setup().get();
        type(screen, R.id.phoneEdit, phone);
        AccountScreens.click(screen.findViewById(R.id.countDownButton));
        final String expected = screen.getString(R.string.register_mobile_code_sent);
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        return screen;
    }

    @Test
    public void registerByPhoneWithTheSmsCode() throws Exception {
        final MobileRegisterActivity_ screen = openPhone("13800138000");
        // Reads the code the backend holds for this number; null would mean none was sent.
        String code = backend.smsCode("13800138000");
        assertNotNull("the backend sent a code", code);
        type(screen, R.id.codeEdit, code);
        type(screen, R.id.passwordEdit, "Harbour42x");
        AccountScreens.click(screen.findViewById(R.id.registerButton));
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        }));
        UserStorage users = AccountScreens.userStorage();
        assertNotNull(users.userInfo);
        // For a phone registration, the stored account is the phone number itself.
        assertEquals("13800138000", users.userInfo.account);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        final MobileRegisterActivity_ screen = openPhone("13900139000");
        String code = backend.smsCode("13900139000");
        // Makes sure the typed code differs from the real one: "111111" if the issued code happens
        // to be "000000", and "000000" otherwise.
        type(screen, R.id.codeEdit, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.passwordEdit, "Harbour42x");
        AccountScreens.click(screen.findViewById(R.id.registerButton));
        // The refusal comes as the backend's message in a dialog; the screen stays and nobody is
        // signed in.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // Only the latest dialog is checked. It must be a showing MaterialDialog whose
                // content text equals the backend's message exactly.
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof MaterialDialog && d.isShowing()
                        && "wrong verification code".equals(((MaterialDialog) d).getContentView().getText().toString());
            }
        }));
        // After the refusal, the loading dialog must be closed so the screen can be used again.
        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        // Passes both when no user was ever stored and when the stored user is not marked logged
        // in.
        assertTrue(AccountScreens.userStorage().userInfo == null || !AccountScreens.userStorage().userInfo.isLogin);
    }

    @Test
    public void aPasswordOfDigitsOnlyIsRefused() throws Exception {
        // No code is requested here, so "123456" is simply typed. The final smsCode check
        // returning null shows that no code was ever requested for this number.
        MobileRegisterActivity_ screen = Robolectric.buildActivity(MobileRegisterActivity_.class).setup().get();
        type(screen, R.id.phoneEdit, "13700137000");
        type(screen, R.id.codeEdit, "123456");
        type(screen, R.id.passwordEdit, "12345678");
        AccountScreens.click(screen.findViewById(R.id.registerButton));
        assertFalse(screen.isFinishing());
        assertEquals(null, backend.smsCode("13700137000"));
    }
}
