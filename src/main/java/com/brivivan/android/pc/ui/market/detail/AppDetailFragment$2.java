/*
 * Click handler for one tag chip: it starts the search screen with the tag's text as the hot
 * query. It keeps the fragment, for its activity, and the tag captured when the chip was built.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.Tag;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;

class AppDetailFragment$2 implements View.OnClickListener {
	final AppDetailFragment fragment;
	final Tag tag;

	AppDetailFragment$2(AppDetailFragment detailFragment, Tag clickedTag) {
		fragment = detailFragment;
		tag = clickedTag;
	}

	@Override
	public void onClick(View view) {
		SearchActivity_.intentBuilder(this.fragment.getActivity()).withQueryHot(this.tag.tag).start();
	}
}
