/*
 * Click listener that closes the browser activity by calling finish() when its view is clicked.
 */
package com.brivivan.android.pc.ui.market.web;

import android.view.View;

class H5WebBrowserActivity_$3 implements View.OnClickListener
{
    /**
     * Activity that receives the click; it is set once in the constructor and never changes.
     */
    final H5WebBrowserActivity_ activity;

    H5WebBrowserActivity_$3(H5WebBrowserActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
