/*
 * Saves the manager's state under "cache_state" through Pref, reading state when it runs rather
 * than when it is created.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import com.brivivan.common.Pref;

class ApkCacheManager$1 implements Runnable {
    final ApkCacheManager manager;

    ApkCacheManager$1(ApkCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Pref.iSaveInt("cache_state", this.manager.context, this.manager.state);
    }
}
