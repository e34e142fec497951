/*
 * A Dagger 1 module scoped to one MainActivity. It holds the activity passed to its constructor
 * and offers it as both Context and MainActivity. It builds each market fragment through that
 * fragment's builder. Every provider is @Singleton, so within one object graph each type is
 * created once and shared. The annotation's injects list names the subclass types that the graph
 * may members-inject.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;

import com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment;
import com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment_;
import com.brivivan.android.pc.ui.market.appmust.AppMustFragment;
import com.brivivan.android.pc.ui.market.appmust.AppMustFragment_;
import com.brivivan.android.pc.ui.market.banner.BannerItemView_;
import com.brivivan.android.pc.ui.market.category.AppCategoryListFragment;
import com.brivivan.android.pc.ui.market.category.AppCategoryListFragment_;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment_;
import com.brivivan.android.pc.ui.market.pricing.PricingFragment;
import com.brivivan.android.pc.ui.market.pricing.PricingFragment_;
import com.brivivan.android.pc.ui.market.ranklist.RankListFragment;
import com.brivivan.android.pc.ui.market.ranklist.RankListFragment_;
import com.brivivan.android.pc.ui.market.special.SpecialListFragment_;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the graph resolve dependencies this module does not provide itself;
 * library = true keeps unused provider methods from being reported.
 */
@dagger.Module(complete = false, injects = {MainActivity_.class, AppCategoryListFragment_.class, AppFeedFragment_
        .class, GameFeedFragment_.class, BannerItemView_.class, SpecialListFragment_.class, AppMustFragment_.class, RankListFragment_.class, PricingFragment_.class, MenuFragment_.class}, library = true)
public class MainActivityModule {

    // Set once in the constructor; both activity providers return it unchanged, so a null here
    // reaches every Context and MainActivity injection.
    private MainActivity activity;

    public MainActivityModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }

    @Provides
    @Singleton
    MainActivity provideMainActivity() {
        return activity;
    }

    @Provides
    @Singleton
    AppFeedFragment provideAppFeedFragment() {
        // The builder's result is cast to the base type that the binding is keyed under.
        return (AppFeedFragment) AppFeedFragment_.builder().build();
    }

    @Provides
    @Singleton
    GameFeedFragment provideGameFeedFragment() {
        return GameFeedFragment_.builder().build();
    }

    @Provides
    @Singleton
    PricingFragment providePricingFragment() {
        return PricingFragment_.builder().build();
    }

    @Provides
    @Singleton
    AppCategoryListFragment provideAppCategoryListFragment() {
        // Cast to the base type that the binding is keyed under, as with AppFeedFragment.
        return (AppCategoryListFragment) AppCategoryListFragment_.builder().build();
    }

    @Provides
    @Singleton
    AppMustFragment provideAppMustFragment() {
        return AppMustFragment_.builder().build();
    }

    @Provides
    @Singleton
    RankListFragment provideRankListFragment() {
        return RankListFragment_.builder().build();
    }

    @Provides
    @Singleton
    MenuFragment provideMenuFragment() {
        // Only this provider uses fragmentBuilder instead of builder; the result is returned as
        // MenuFragment.
        return MenuFragment_.fragmentBuilder().build();
    }
}
