/*
 * Handler that shows a short toast with a fixed string resource when a message with what equal to
 * 2 arrives and ignores every other code.
 */
package com.brivivan.android.pc.components.install;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class InstallAppTask$1
        extends Handler {
    final InstallAppTask task;

    InstallAppTask$1(InstallAppTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        // 2 is the same value as InstallAppTask's MSG_SHOW_TOAST.
        switch (msg.what) {
            case 2:
                String message = this.task.context.getResources()
                        .getString(2131493000);
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.task.context, message, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }
}
