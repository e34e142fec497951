/*
 * Click handler that toggles the update app list between VISIBLE and GONE on each click.
 */
package com.brivivan.android.pc.ui.market.main;

import android.view.View;

class MainActivity_$2
        implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_$2(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // INVISIBLE counts as hidden and becomes visible.
        if (mainActivity.updateAppList.getVisibility() == View.VISIBLE) {
            mainActivity.updateAppList.setVisibility(View.GONE);
            // Returning here keeps the VISIBLE case from falling through and showing the list
            // again.
            return;
        }
        mainActivity.updateAppList.setVisibility(View.VISIBLE);
    }
}
