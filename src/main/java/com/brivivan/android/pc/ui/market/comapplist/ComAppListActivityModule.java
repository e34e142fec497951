/*
 * Dagger module that publishes one ComAppListActivity instance to a child object graph, both as a
 * Context and as the activity type itself, so the activity, its fragment and its item views can
 * receive it by injection.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {
  ComAppListActivity_.class,
  AppListItemView_.class,
      ComAppFragment_.class
}, complete = false, library = true)
public class ComAppListActivityModule {
  // The activity passed at construction; neither provider creates a new one.
  private ComAppListActivity activity;

  public ComAppListActivityModule(ComAppListActivity activity) {
    this.activity = activity;
  }

  // Being a singleton, the Context binding yields this same activity for the lifetime of the graph
  // that holds the module.
  @Singleton
  @Provides Context provideContext() {
    return activity;
  }

  // Returns the same object as provideContext, under the concrete activity type.
  @Singleton
  @Provides ComAppListActivity provideAppRankActivity() {
    return activity;
  }

}
