/*
 * Click handler that hides the update banner by setting it to GONE on the activity given to its
 * constructor.
 */
package com.brivivan.android.pc.ui.market.main;

import android.view.View;

class MainActivity_$1
        implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_$1(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateBanner.setVisibility(View.GONE);
    }
}
