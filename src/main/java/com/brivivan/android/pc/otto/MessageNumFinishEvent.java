/*
 * A fieldless marker; its type alone carries the information it conveys.
 */
package com.brivivan.android.pc.otto;

/**
 * 请求消息条数结束
 * 
 * 
 */
public class MessageNumFinishEvent {

    public MessageNumFinishEvent() {
    }

}
