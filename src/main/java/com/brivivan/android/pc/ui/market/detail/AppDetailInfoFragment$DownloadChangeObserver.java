/*
 * Content observer that runs whenever the downloads table changes. It refreshes the download state
 * of the recommendation items whose child positions the fragment has collected in
 * pendingPositions.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

import java.util.Iterator;

class AppDetailInfoFragment$DownloadChangeObserver extends ContentObserver {
   final AppDetailInfoFragment fragment;

   public AppDetailInfoFragment$DownloadChangeObserver(AppDetailInfoFragment fragment, Handler handler) {
      super(handler);
      this.fragment = fragment;
   }

   @Override
   public void onChange(boolean selfChange) {
      Iterator<Integer> iterator = this.fragment.pendingPositions.iterator();

      while(iterator.hasNext()) {
         // A position beyond the container's child count makes getChildAt return null. That fails
         // the instanceof test, so the position is skipped.
         View child = this.fragment.recommendContainer.getChildAt(iterator.next().intValue());
         if(child instanceof AppRecommendItemList) {
            ((AppRecommendItemList)child).refreshDownloadState();
         }
      }

   }
}
