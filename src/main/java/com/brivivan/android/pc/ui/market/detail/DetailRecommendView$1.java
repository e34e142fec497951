/*
 * Opens the common app list when the more button is tapped, passing a fixed list path, a title and
 * the view's from tag. It reads activity and from at click time, so the latest bind's values are
 * sent.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_;

class DetailRecommendView$1
        implements View.OnClickListener
{
    final DetailRecommendView view;

    DetailRecommendView$1(DetailRecommendView view_) {
        view = view_;
    }

    @Override
    public void onClick(View v) {
        ComAppListActivity_.intent(view.activity).pkg("m/detail/more/recommend/").from(view.from).title(view.activity.getString(R.string.detail_more_recommend_title)).start();
    }
}
