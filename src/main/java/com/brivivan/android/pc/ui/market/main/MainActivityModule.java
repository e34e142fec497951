/*
 * Supplies the objects for the main market screen. It serves the MainActivity it was built with,
 * both as MainActivity and as Context. It also builds two MainPageFragment instances told apart by
 * @Named, and a RecommendFragment. complete=false allows the classes it injects to depend on
 * bindings from other modules.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;

import com.brivivan.android.pc.ui.market.main.head.HeadViewBanner_;
import com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView_;
import com.brivivan.android.pc.ui.market.recommend.RecommendAppItem_;
import com.brivivan.android.pc.ui.market.recommend.RecommendFragment;
import com.brivivan.android.pc.ui.market.recommend.RecommendFragment_;
import com.brivivan.android.pc.ui.market.recommend.RecommendHeadView_;
import com.brivivan.android.pc.ui.market.recommend.RecommendListItem_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(complete=false, injects={MainActivity_.class, MainPageFragment_.class, MainRecyclerHeadView_.class, HeadViewBanner_.class, MainRecyclerItem_.class, MainNavigationView_.class, RecommendFragment_.class, RecommendListItem_.class, RecommendAppItem_.class, RecommendHeadView_.class}, library=true)
public class MainActivityModule
{
  // Set only by the constructor, and returned by both provideContext and provideMainActivity.
  private MainActivity activity;

  public MainActivityModule(MainActivity activity)
  {
    this.activity = activity;
  }

  @Named("app")
  @Provides
  @Singleton
  MainPageFragment provideAppFragment()
  {
    // Same builder as provideGameFragment, except that pageType is 1 here and 2 there.
    return MainPageFragment_.builder().pageType(1).build();
  }

  @Provides
  @Singleton
  Context provideContext()
  {
    return this.activity;
  }

  @Named("game")
  @Provides
  @Singleton
  MainPageFragment provideGameFragment()
  {
    return MainPageFragment_.builder().pageType(2).build();
  }

  @Provides
  @Singleton
  MainActivity provideMainActivity()
  {
    return this.activity;
  }

  @Provides
  @Singleton
  RecommendFragment provideRecommendFragment()
  {
    return RecommendFragment_.builder().build();
  }
}
