/*
 * Fieldless marker type; an instance conveys meaning only by its class.
 */
package com.brivivan.android.pc.otto;

/**
 * 更新列表刷新结束事件
 * 
 * 
 */
public class UpdateLoadFinishEvent {

    public UpdateLoadFinishEvent() {
    }

}
