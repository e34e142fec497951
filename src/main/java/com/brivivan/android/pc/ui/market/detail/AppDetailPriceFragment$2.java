/*
 * Click handler for one tag view: it opens the search screen with that tag's text as the hot
 * query, using the Tag captured when the view was built.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.Tag;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;

class AppDetailPriceFragment$2
        implements android.view.View.OnClickListener {
    final AppDetailPriceFragment fragment;
    final Tag tag;

    @Override
    public void onClick(View view) {
        SearchActivity_.intentBuilder(fragment.getActivity()).withQueryHot(tag.tag).start();
    }

    AppDetailPriceFragment$2(AppDetailPriceFragment fragment, Tag tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
