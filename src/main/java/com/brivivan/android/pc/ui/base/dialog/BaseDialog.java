/*
 * A Dialog with a fixed theme that can close itself when a touch is released outside its decor
 * view's bounds. The two flags are protected, so subclasses such as UpdateTipDialog can read
 * autoDismiss after a button click.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

public class BaseDialog extends Dialog {
    protected boolean autoDismiss = true;
    /**
     * Defaults to false, so outside touches do nothing unless this class sets the flag.
     */
    protected boolean dismissOnOutsideTouch = false;

    public BaseDialog(Context context) {
        super(context, 2131558404);
    }

    private void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    private void setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
        this.dismissOnOutsideTouch = dismissOnOutsideTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the release of a touch is checked, and only when dismissOnOutsideTouch is on.
        if ((event.getAction() == MotionEvent.ACTION_UP) && dismissOnOutsideTouch) {
            float x = event.getX();
            float y = event.getY();
            int left = this.getWindow().getDecorView().getLeft();
            int top = this.getWindow().getDecorView().getTop();
            int right = this.getWindow().getDecorView().getRight();
            int bottom = this.getWindow().getDecorView().getBottom();
            // The comparisons are strict, so a release landing exactly on an edge counts as
            // outside and dismisses the dialog.
            if (x < right && x > left && y > top && y < bottom) {
            } else {
                // 点击在对话框范围之外时关闭对话框
                dismiss();
            }
            // The event is still passed on to the normal dispatch after dismiss.
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
