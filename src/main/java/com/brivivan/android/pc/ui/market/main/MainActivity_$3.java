/*
 * Click handler that hides the update banner first and then calls
 * AutoInstallerContext.openAccessibilitySettings, so the banner is already gone when the user
 * comes back.
 */
package com.brivivan.android.pc.ui.market.main;

import android.view.View;

import com.garlator.autoinstaller.AutoInstallerContext;

class MainActivity_$3
        implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_$3(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateBanner.setVisibility(View.GONE);
        AutoInstallerContext.openAccessibilitySettings();
    }
}
