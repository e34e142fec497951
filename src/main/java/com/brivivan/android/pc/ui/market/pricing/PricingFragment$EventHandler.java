/*
 * Otto subscriber held by the fragment. A finished download refreshes the list rows and the
 * activity's tabs. A package change rebuilds the adapter's installed-version map.
 */
package com.brivivan.android.pc.ui.market.pricing;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.squareup.otto.Subscribe;

public class PricingFragment$EventHandler
{
  final PricingFragment fragment;

  public PricingFragment$EventHandler(PricingFragment fragment)
  {
    this.fragment = fragment;
  }

  @Subscribe
  public void onDownloadCompleteEvent(DownloadCompleteEvent event)
  {
    this.fragment.adapter.notifyDataSetChanged();
    ((MainActivity)this.fragment.getActivity()).refreshTabs();
  }

  @Subscribe
  public void onAppPackageChangeEvent(AppPackageChangeEvent event)
  {
    this.fragment.loadInstalledPackages();
  }
}
