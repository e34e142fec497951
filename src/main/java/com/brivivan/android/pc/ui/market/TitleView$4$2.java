/*
 * Handles the llCheckUpdate row, held in cancelItem: it only dismisses the popup, and the null
 * check covers a popup that has not been created.
 */
package com.brivivan.android.pc.ui.market;

import android.view.View;

class TitleView$4$2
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
    }

    TitleView$4$2(TitleView$4 listener)
    {
        moreListener = listener;
    }
}
