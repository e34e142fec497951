/*
 * Holds no state; an instance carries meaning only through its type.
 */
package com.brivivan.android.pc.otto;

/**
 * 用户帐号信息改变
 * 
 * 
 */
public class AccountInfoChangeEvent {

    public AccountInfoChangeEvent() {
    }

}
