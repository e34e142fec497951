/*
 * Reports connectivity and Wi-Fi details from the platform's system services. getActiveNetwork
 * reads the connectivity manager, while the Wi-Fi getters share wifiInfo, which gives null
 * whenever the service or its connection info is missing or throws. Each getter turns that null
 * into a neutral value, so callers never get null or an exception.
 */
package com.brivivan.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's active network and Wi-Fi state, as the PC client shows them.
 */
public class Network {

    /** "wifi", "mobile", another type name in lower case, or "none". */
    public static String getActiveNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected also reports none, as does any exception
            // below.
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
            return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase();
        } catch (Exception e) {
            return "none";
        }
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getWifiName(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // The platform quotes plain SSIDs, so "\"Home\"" comes back as Home; every quote is
        // removed, not only the outer pair.
        return info.getSSID().replace("\"", "");
    }

    /** Signal level 0..4. */
    public static int getWifiSignalLevel(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null) {
            return 0;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    public static String getWifiMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }
}
