/*
 * Otto subscriber that turns bus events about downloads, packages and app details into updates on
 * the owning fragment. Most handlers refresh recommendation items by package name through
 * notifyRecommendItems. The running-download handler instead records a child position for the
 * content observer to use. The app-detail handler renders an app only if none has been shown yet.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppDetailEvent;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.SlienceInstallFailedEvent;
import com.squareup.otto.Subscribe;

public class AppDetailInfoFragment$EventHandler {
   final AppDetailInfoFragment fragment;

   public AppDetailInfoFragment$EventHandler(AppDetailInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Subscribe
   public void onDownloadRunningEvent(DownloadRunningEvent event) {
      String path = event.getDownloadName();
      // A download is tracked only if its name contains "detail/recommend", the segment in the
      // path that showRecommend passes to each item's bind. Its download id is stored as a child
      // index of recommendContainer.
      if(!TextUtils.isEmpty(path) && path.contains("detail/recommend")) {
         int position = event.getDownloadId();
         this.fragment.pendingPositions.add(Integer.valueOf(position));
      }

   }

   @Subscribe
   public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
      this.fragment.notifyRecommendItems(event.getDownloadInfo().package_name);
   }

   @Subscribe
   public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
      // Unlike the other package and download handlers, this one ignores events that carry no
      // download info.
      if(event.getDownloadInfo() != null) {
         this.fragment.notifyRecommendItems(event.getDownloadInfo().package_name);
      }

   }

   @Subscribe
   public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
      this.fragment.activity.updateDownloadCount();
   }

   @Subscribe
   public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
      this.fragment.notifyRecommendItems(event.getDownloadInfo().package_name);
   }

   @Subscribe
   public void onAppPackageAddEvent(AppPackageAddEvent event) {
      // This only replaces currentApp and does not redraw anything on screen.
      this.fragment.setApp(event.getApp());
   }

   @Subscribe
   public void onSlienceInstallFailedEvent(SlienceInstallFailedEvent event) {
      this.fragment.notifyRecommendItems(event.getDownloadInfo().package_name);
   }

   @Subscribe
   public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
      this.fragment.notifyRecommendItems(event.getDownloadInfo().package_name);
   }

   @Subscribe
   public void onAppDetailEvent(AppDetailEvent event) {
      // onViewsReady also sets hasLoaded when setApp supplied an app first. Whichever path runs
      // first renders the app, and later detail events are ignored.
      if(!this.fragment.hasLoaded) {
         this.fragment.showApp(event.getApp());
         AppDetailInfoFragment.markLoaded(this.fragment);
      }

   }
}
