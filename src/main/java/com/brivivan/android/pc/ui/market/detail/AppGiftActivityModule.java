/*
 * Dagger module that hands out the AppGiftListActivity given to its constructor as a singleton, so
 * the injected adapters and fragments all share that one activity.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete=false, injects={AppGiftListActivity_.class, AppGiftFragment_.class}, library=true)
public class AppGiftActivityModule
{
  private AppGiftListActivity activity;

  public AppGiftActivityModule(AppGiftListActivity activity)
  {
    this.activity = activity;
  }

  @Provides
  @Singleton
  AppGiftListActivity provideActivity()
  {
    return this.activity;
  }
}
