/*
 * Runnable that showToast posts to the main-looper handler. run reaches the base showToast through
 * the static helper, so the toast is built on the main thread.
 */
package com.brivivan.android.pc.ui.market.image;

class ThreadPicturePreviewActivity_$2
        implements Runnable {
    final ThreadPicturePreviewActivity_ activity;
    final String text;

    ThreadPicturePreviewActivity_$2(ThreadPicturePreviewActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ThreadPicturePreviewActivity_.callSuperShowToast(this.activity, this.text);
    }
}
