/*
 * Click listener that routes a click on its view into the activity's onCloseClicked handler.
 */
package com.brivivan.android.pc.ui.market.web;

import android.view.View;

class WebBrowserActivity_$2 implements View.OnClickListener
{
    /**
     * Activity that receives the click; it is set once in the constructor.
     */
    final WebBrowserActivity_ activity;

    WebBrowserActivity_$2(WebBrowserActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClicked();
    }

}
