/*
 * Click listener that routes a click on its view into the browser activity's onBackClicked
 * handler, the same action as the first listener.
 */
package com.brivivan.android.pc.ui.market.web;

import android.view.View;

class H5WebBrowserActivity_$2 implements View.OnClickListener
{
    /**
     * Activity that receives the click; it is set once in the constructor and never changes.
     */
    final H5WebBrowserActivity_ activity;

    H5WebBrowserActivity_$2(H5WebBrowserActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackClicked();
    }
}
