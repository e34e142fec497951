/*
 * Module added on top of the application graph for the detail screen. It supplies the hosting
 * activity and one instance each of the detail fragment and the price fragment. It is marked
 * incomplete because the types it injects also need bindings from the application graph.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects={AppDetailActivity_.class, AppDetailFragment_.class, AppDetailPriceFragment_.class}, complete=false, library=true)
public class AppDetailActivityModule
{
  private Activity activity;

  public AppDetailActivityModule(Activity activity)
  {
    // This is the instance that provideActivity returns for every Activity request in this graph.
    this.activity = activity;
  }

  @Provides
  @Singleton
  Activity provideActivity()
  {
    return this.activity;
  }

  @Provides
  @Singleton
  AppDetailFragment provideAppDetailFragment()
  {
    return (AppDetailFragment)AppDetailFragment_.builder().build();
  }

  @Provides
  @Singleton
  AppDetailPriceFragment provideAppDetailPriceFragment()
  {
    return AppDetailPriceFragment_.builder().build();
  }
}
