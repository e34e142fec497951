/*
 * Task queued by loadDetail; execute passes the captured boolean via access$2800 to the superclass
 * loadDetail off the caller's thread.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatDetailFragment_$7 extends BackgroundExecutor.Task {
    final WeChatDetailFragment_ fragment;
    final boolean flag;

    WeChatDetailFragment_$7(WeChatDetailFragment_ fragment, String id, String serial, boolean flag) {
        super(id, 0L, serial);
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        try {
            WeChatDetailFragment_.access$2800(this.fragment, this.flag);
        } catch (Throwable throwable) {
            // Any failure goes to the default uncaught-exception handler rather than escaping
            // execute, so it is reported like a crash.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
