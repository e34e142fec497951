/*
 * Restores the more button's normal background when the popup closes, undoing the change made in
 * showPopup.
 */
package com.brivivan.android.pc.ui.market;

import android.widget.PopupWindow;

class TitleView$5
    implements PopupWindow.OnDismissListener
{

    final TitleView titleView;

    @Override
    public void onDismiss()
    {
        titleView.moreButton.setBackgroundResource(2130837799);
    }

    TitleView$5(TitleView titleview)
    {
        titleView = titleview;
    }
}
