// Stand-in for com.umeng.message.PushAgent (Umeng push SDK), which no registry serves. Only the
// members that the project calls. Push is not rebuilt: nothing registers and no message arrives.
package com.umeng.message;

import android.content.Context;

/** Push client of the app; starting it does nothing. */
public final class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
