/*
 * Background task for savePicture: execute runs the base download-and-save logic on the executor's
 * thread, with zero delay.
 */
package com.brivivan.android.pc.ui.market.image;

import org.androidannotations.api.BackgroundExecutor;

class ThreadPicturePreviewActivity_$3
        extends BackgroundExecutor.Task {
    final ThreadPicturePreviewActivity_ activity;
    final String picUrl;

    ThreadPicturePreviewActivity_$3(ThreadPicturePreviewActivity_ activity, String id, String serial, String picUrl) {
        super(id, 0, serial);
        this.activity = activity;
        this.picUrl = picUrl;
    }

    @Override
    public final void execute() {
        try {
            ThreadPicturePreviewActivity_.callSuperSavePicture(this.activity, this.picUrl);
            return;
        } catch (Throwable e) {
            // Hands anything thrown to the default uncaught-exception handler, just as an uncaught
            // throwable on this thread would be reported.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
