package com.brivivan.android.pc.ui.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The account safety screens of a signed-in user, against the stand-in backend: set a new password
 * (the old one stops working), bind an e-mail address and a phone number with the code the backend
 * sent; a wrong code and differing passwords are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private TbUserInfo signIn(String account, String password) throws Exception {
        TbUserInfo user = AccountScreens.register(account, password);
        assertEquals(1, user.code);
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        return user;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitFinishing(final Activity a) throws Exception {
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return a.isFinishing();
            }
        }));
    }

    /** Waits for the screen's answer, a toast with this text. */
    private static void waitToast(final String text) throws Exception {
        assertTrue(text, AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    private static int login(final String account, final String password) throws Exception {
        final AccountApi api = AccountScreens.deps().accountApi;
        return AccountScreens.offMain(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return api.login2(account, password).code;
            }
        });
    }

    @Test
    public void aNewPasswordReplacesTheOldOne() throws Exception {
        signIn("jonas", "Old1pass99");
        Intent intent = PassSafetyActivity_.intent(RuntimeEnvironment.getApplication()).setAccount("jonas").get();
        PassSafetyActivity_ screen = Robolectric.buildActivity(PassSafetyActivity_.class, intent).setup().get();
        type(screen, R.id.passwordInput, "New2pass88");
        type(screen, R.id.confirmInput, "New2pass88");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        waitFinishing(screen);
        assertEquals(1, login("jonas", "New2pass88"));
        assertFalse(login("jonas", "Old1pass99") == 1);
    }

    @Test
    public void differingPasswordsAreRefused() throws Exception {
        signIn("karla", "Old1pass99");
        Intent intent = PassSafetyActivity_.intent(RuntimeEnvironment.getApplication()).setAccount("karla").get();
        PassSafetyActivity_ screen = Robolectric.buildActivity(PassSafetyActivity_.class, intent).setup().get();
        type(screen, R.id.passwordInput, "New2pass88");
        type(screen, R.id.confirmInput, "New2pass89");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        AccountScreens.settle(500);
        assertFalse(screen.isFinishing());
        assertEquals(1, login("karla", "Old1pass99"));
    }

    @Test
    public void anEmailAddressIsBoundWithTheCodeSentToIt() throws Exception {
        signIn("lena", "Pass1word77");
        MailSafetyActivity_ screen = Robolectric.buildActivity(MailSafetyActivity_.class).setup().get();
        type(screen, R.id.emailEdit, "lena@example.org");
        AccountScreens.click(screen.findViewById(R.id.sendCodeButton));
        waitToast(screen.getString(R.string.safety_code_sent));
        String code = backend.safetyCode("lena@example.org");
        // A wrong code is refused with the backend's message and the screen stays.
        type(screen, R.id.codeEdit, code.equals("000000") ? "111111" : "000000");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        waitToast("wrong verification code");
        assertFalse(screen.isFinishing());
        type(screen, R.id.codeEdit, code);
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        waitFinishing(screen);
    }

    @Test
    public void anAccountWithABoundEmailOpensTheChangeScreen() throws Exception {
        signIn("nora", "Pass1word77");
        Intent intent = MailSafetyActivity_.intentBuilder(RuntimeEnvironment.getApplication()).withHasBind(true).get();
        MailSafetyActivity_ screen = Robolectric.buildActivity(MailSafetyActivity_.class, intent).setup().get();
        assertEquals(screen.getString(R.string.safety_mail_title_change), screen.getSupportActionBar().getTitle());
    }

    @Test
    public void aPhoneNumberIsBoundWithTheSmsCode() throws Exception {
        signIn("mona", "Pass1word77");
        Intent intent = MobileSafetyActivity_.intent(RuntimeEnvironment.getApplication()).get();
        intent.putExtra("hasPass", true);
        MobileSafetyActivity_ screen = Robolectric.buildActivity(MobileSafetyActivity_.class, intent).setup().get();
        type(screen, R.id.accountInput, "13600136000");
        AccountScreens.click(screen.findViewById(R.id.sendCodeButton));
        waitToast(screen.getString(R.string.register_mobile_code_sent));
        String code = backend.safetyCode("13600136000");
        assertNotNull(code);
        type(screen, R.id.codeInput, code);
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        waitFinishing(screen);
    }
}
