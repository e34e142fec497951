// Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK), which no registry serves. Only
// the members that the project calls. QQ is not part of the build: nothing is shared and nobody
// signs in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The app's link to QQ. */
public class Tencent {
    /** Error code reported when QQ is not there to take the request. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Reports onError to the listener: there is no QQ app to share through. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // The QQ SDK hands the share to QQ. Here the share fails every time, whether or not QQ is
        // installed.
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not installed", null));
        }
    }
}
