package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Register, log in, and a wrong password refused, through the account (TB) channel. */
public class AccountTest extends MarketBackendTestBase {

    private TbUserInfo register(final String account, final String password) throws Exception {
        final RegisterHttpHandler h = new RegisterHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        final TbRegisterInfo info = new TbRegisterInfo();
        info.setUserName(account);
        info.setPassWord(password);
        info.setNick("Nick " + account);
        return MarketBackendSupport.offMain(new Callable<TbUserInfo>() {
            @Override
            public TbUserInfo call() throws Exception {
                return h.register(h.context, info);
            }
        });
    }

    private TbUserInfo login(final String account, final String password) throws Exception {
        final LoginHttpHandler h = new LoginHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        return MarketBackendSupport.offMain(new Callable<TbUserInfo>() {
            @Override
            public TbUserInfo call() throws Exception {
                return h.login(h.context, account, password);
            }
        });
    }

    @Test
    public void registerThenLogin() throws Exception {
        TbUserInfo reg = register("anna", "s3cret!");
        assertEquals(1, reg.code);
        assertEquals("Nick anna", reg.name);
        assertFalse(reg.token.isEmpty());
        TbUserInfo in = login("anna", "s3cret!");
        assertEquals(1, in.code);
        assertEquals(reg.id, in.id);
        assertFalse("each login issues a new token", reg.token.equals(in.token));
    }

    @Test
    public void wrongPasswordAndTakenNameAreRefused() throws Exception {
        register("bert", "right");
        TbUserInfo wrong = login("bert", "wrong");
        assertEquals(-102, wrong.code);
        assertNull(wrong.token);
        assertEquals(-102, login("nobody", "right").code);
        assertEquals(-103, register("bert", "other").code);
    }
}
