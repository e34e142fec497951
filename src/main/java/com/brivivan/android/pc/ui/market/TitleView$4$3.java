/*
 * Handles the feedback row of the more menu. It closes the popup if one exists, then opens
 * FeedBackActivity_ with the transition, reaching TitleView through the more-button listener.
 */
package com.brivivan.android.pc.ui.market;

import android.view.View;

import com.brivivan.android.pc.ui.market.other.FeedBackActivity_;

class TitleView$4$3
    implements View.OnClickListener
{

    final TitleView$4 moreListener;

    @Override
    public void onClick(View view)
    {
        if (moreListener.titleView.popupWindow != null)
        {
            moreListener.titleView.popupWindow.dismiss();
        }
        FeedBackActivity_.build(moreListener.titleView.activity).start();
        moreListener.titleView.activity.overridePendingTransition(2130968578, 2130968579);
    }

    TitleView$4$3(TitleView$4 listener)
    {
        moreListener = listener;
    }
}
