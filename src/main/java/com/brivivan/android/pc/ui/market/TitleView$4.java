package com.brivivan.android.pc.ui.market;

import android.view.View;
import android.widget.LinearLayout;

class TitleView$4
    implements View.OnClickListener
{

    final TitleView titleView;

    @Override
    public void onClick(View view)
    {
        // Inflates fresh menu content on every click, though showPopup only installs the content
        // from its first call; later item views and listeners are not the ones displayed.
        view = titleView.activity.getLayoutInflater().inflate(2130903101, null);
        // Item views are stored on the title view and each gets its own listener holding this
        // object to reach the title view.
        titleView.appManagerItem = (LinearLayout)view.findViewById(0x7f0a00b4);
        titleView.appManagerItem.setOnClickListener(new TitleView$4$1(this));
        titleView.cancelItem = (LinearLayout)view.findViewById(0x7f0a00c5);
        titleView.cancelItem.setOnClickListener(new TitleView$4$2(this));
        titleView.feedBackItem = (LinearLayout)view.findViewById(0x7f0a00c6);
        titleView.feedBackItem.setOnClickListener(new TitleView$4$3(this));
        titleView.aboutItem = (LinearLayout)view.findViewById(0x7f0a00c7);
        titleView.aboutItem.setOnClickListener(new TitleView$4$4(this));
        // Passes the new content view; showPopup uses it only while no popup exists yet.
        titleView.showPopup(view);
    }

    TitleView$4(TitleView titleview)
    {
        titleView = titleview;
    }

}
