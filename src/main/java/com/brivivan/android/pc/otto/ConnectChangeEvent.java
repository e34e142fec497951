/*
 * Carries the NetworkInfo passed at construction; the final getter returns that same reference,
 * which may be null since nothing checks it.
 */
package com.brivivan.android.pc.otto;

import android.net.NetworkInfo;

/**
 * 网络状态改变
 * 
 * 
 */
public class ConnectChangeEvent {

    private NetworkInfo networkInfo;

    public ConnectChangeEvent(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public final NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
