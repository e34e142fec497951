/*
 * Holds no state; an instance means something only through its class.
 */
package com.brivivan.android.pc.otto;

/**
 * 收到反馈消息
 */
public class ReceiveFeedBackEvent {

    public ReceiveFeedBackEvent() {

    }

}
