/*
 * Supplies the gift screens' graph with the host activity and the two tab fragments. Each
 * constructor sets only its own activity field, so the provider for the other activity returns
 * null. The fragment providers build new instances, and @Singleton keeps one per graph.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The injects list names the underscore subclasses to match the adapter's INJECTS keys; complete =
 * false lets missing bindings come from the graph this module is added to.
 */
@Module(complete = false,
        injects = {
                GiftDetailActivity_.class,
                GiftActivity_.class,
                GiftListFragment_.class,
                GiftUserFragment_.class,
                GiftListItem_.class
        },
        library = true)
/**
 * GiftActivity - GiftListFragment
                                 +GiftUserFragment
 *
 * GiftDetailActivity
 */
public class GiftActivityModule {
	private GiftActivity activity;
	private GiftDetailActivity detailActivity;

	public GiftActivityModule(GiftActivity activity) {
		this.activity = activity;
	}
	public GiftActivityModule(GiftDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Provides
	@Singleton
	GiftActivity provideGiftActivity() {
		return activity;
	}
	@Provides
	@Singleton
	GiftDetailActivity provideGiftDetailActivity() {
		return detailActivity;
	}
	@Provides
	@Singleton
	GiftListFragment provideGiftListFragment() {
		return GiftListFragment_.builder().build();
	}
	@Provides
	@Singleton
	GiftUserFragment provideGiftUserFragment() {
		return GiftUserFragment_.builder().buildFragment();
	}
}
