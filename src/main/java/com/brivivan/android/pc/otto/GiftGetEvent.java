/*
 * Holds no fields; only the type of an instance conveys anything.
 */
package com.brivivan.android.pc.otto;

/**
 * 获取礼品完毕
 */
public class GiftGetEvent {

    public GiftGetEvent() {

    }

}
