/*
 * On each click of the more button, inflates the menu layout, stores its four rows in TitleView's
 * fields and gives each row a listener. Each listener gets this object so it can reach TitleView.
 * The menu view then goes to showPopup, which shows the window below the more button.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.R;
import android.view.View;
import android.widget.LinearLayout;

class TitleView$4
    implements View.OnClickListener
{

    final TitleView titleView;

    @Override
    public void onClick(View view)
    {
        // The clicked view parameter is reused to hold the menu. With a null parent the layout is
        // inflated detached, ready to be set as popup content.
        view = titleView.activity.getLayoutInflater().inflate(2130903101, null);
        titleView.appManagerItem = (LinearLayout)view.findViewById(R.id.llAppManager);
        titleView.appManagerItem.setOnClickListener(new TitleView$4$1(this));
        titleView.cancelItem = (LinearLayout)view.findViewById(R.id.llCheckUpdate);
        titleView.cancelItem.setOnClickListener(new TitleView$4$2(this));
        titleView.feedBackItem = (LinearLayout)view.findViewById(R.id.llFeedBack);
        titleView.feedBackItem.setOnClickListener(new TitleView$4$3(this));
        titleView.aboutItem = (LinearLayout)view.findViewById(R.id.llAbout);
        titleView.aboutItem.setOnClickListener(new TitleView$4$4(this));
        titleView.showPopup(view);
    }

    TitleView$4(TitleView titleview)
    {
        titleView = titleview;
    }

}
