package com.garlator.sharelogin.base;

import java.io.Serializable;

/**
 * The user that a third-party login (WeChat, QQ) returned: the open id that the platform gives
 * this app, and the profile the platform shares. Passed between screens as a Serializable extra.
 */
public class ThirdPartUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openId;
    private String nickname;
    private String sex;
    private String avatar;

    public ThirdPartUser() {
    }

    public ThirdPartUser(String openId, String nickname, String sex, String avatar) {
        this.openId = openId;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
