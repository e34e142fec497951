/*
 * Dagger module with no providers that lists what it may inject; other modules must supply those
 * dependencies.
 */
package com.brivivan.android.pc.ui.market.board;

@dagger.Module(complete=false, injects={CoterieBoardListActivity_.class, CoterieTopicListFragment.class, CoteriePicListFragment.class, CoterieBoardHeadView_.class, CoterieBoardDetailActivity_.class, CoterieBoardDetailFragment_.class}, library=true)
public class CoterieBoardModule
{
}
