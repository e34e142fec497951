/*
 * Handles the back button: it finishes the host activity, then sets the transition used for
 * closing.
 */
package com.brivivan.android.pc.ui.market;

import android.view.View;

class TitleView$3
    implements View.OnClickListener
{

    final TitleView titleView;

    @Override
    public void onClick(View view)
    {
        titleView.activity.finish();
        titleView.activity.overridePendingTransition(2130968578, 2130968579);
    }

    TitleView$3(TitleView titleview)
    {
        titleView = titleview;
    }
}
