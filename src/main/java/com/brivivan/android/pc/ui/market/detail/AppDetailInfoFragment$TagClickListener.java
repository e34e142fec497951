/*
 * Tag click handler that opens a search for the tapped tag's text. It then records a
 * "search_detail_tag" event through UmengHelper.trackEvent.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;

import me.gujun.android.taggroup.TagGroup;

class AppDetailInfoFragment$TagClickListener implements TagGroup.OnTagClickListener {
   final AppDetailInfoFragment fragment;

   AppDetailInfoFragment$TagClickListener(AppDetailInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTagClick(String tag) {
      // The tag text is passed unchanged as the query, and the search screen starts before the
      // event is recorded.
      SearchActivity_.intentBuilder(this.fragment.getActivity()).withQueryHot(tag).start();
      UmengHelper umengHelper = this.fragment.umengHelper;
      UmengHelper.trackEvent(this.fragment.getActivity(), "search_detail_tag");
   }
}
