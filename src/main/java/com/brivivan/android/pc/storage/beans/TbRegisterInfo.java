/*
 * Carries the five registration values as plain strings through getters and setters. Nothing here
 * checks or formats them, so every field may be null until it is set.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

/**
 * What a new account is registered with: user name, password, nick, real name and id number.
 */
public class TbRegisterInfo extends Jsonable {
    private String userName;
    private String passWord;
    private String nick;
    private String name;
    private String identity;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id number is stored as a String, so leading zeros and letters are kept as given.
     */
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
