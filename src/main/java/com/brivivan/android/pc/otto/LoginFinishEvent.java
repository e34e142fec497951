/*
 * Carries the TbUserInfo given at construction; the final getter returns that reference unchanged,
 * and nothing checks it for null.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.TbUserInfo;

/**
 * 登录完成
 * 
 * 
 */
public class LoginFinishEvent {

    private TbUserInfo userInfo;

    public LoginFinishEvent(TbUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final TbUserInfo getUserInfo() {
        return userInfo;
    }

}
