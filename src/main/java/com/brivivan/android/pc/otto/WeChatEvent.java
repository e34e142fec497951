/*
 * Has no fields; only the type of an instance carries any meaning.
 */
package com.brivivan.android.pc.otto;

/**
 * 微信事件
 */
public class WeChatEvent {

    public WeChatEvent() {

    }

}
