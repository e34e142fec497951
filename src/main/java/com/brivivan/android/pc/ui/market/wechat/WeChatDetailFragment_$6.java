/*
 * Task queued by loadPictures; execute passes the captured int via access$2400 to the superclass
 * loadPictures off the caller's thread.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatDetailFragment_$6 extends BackgroundExecutor.Task {
    final WeChatDetailFragment_ fragment;
    final int value;

    WeChatDetailFragment_$6(WeChatDetailFragment_ fragment, String id, String serial, int value) {
        super(id, 0L, serial);
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void execute() {
        try {
            WeChatDetailFragment_.access$2400(this.fragment, this.value);
        } catch (Throwable throwable) {
            // Any failure goes to the default uncaught-exception handler rather than escaping
            // execute, so it is reported like a crash.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
