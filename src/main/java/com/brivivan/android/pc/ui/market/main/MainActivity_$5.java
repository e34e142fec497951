/*
 * Runnable that runs the superclass onUserInfoLoaded on the UI thread, passing along the
 * TbUserInfo captured when onUserInfoLoaded was called.
 */
package com.brivivan.android.pc.ui.market.main;

import com.brivivan.android.pc.storage.beans.TbUserInfo;

class MainActivity_$5
        implements Runnable {
    final MainActivity_ activity;
    final TbUserInfo userInfo;

    MainActivity_$5(MainActivity_ activity, TbUserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        MainActivity_.callSuperOnUserInfoLoaded(this.activity, this.userInfo);
    }
}
