// Stand-in for com.umeng.message.UmengRegistrar (Umeng push SDK), which no registry serves. Only
// the members that the project calls. Push is not rebuilt, so the device is never registered.
package com.umeng.message;

import android.content.Context;

/** Push registration of this device. */
public final class UmengRegistrar {
    private UmengRegistrar() {
    }

    /** The push token; "" as the device has not registered. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
