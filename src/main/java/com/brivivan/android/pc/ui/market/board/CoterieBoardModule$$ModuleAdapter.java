/*
 * Dagger module adapter that registers CoterieBoardModule with the object graph. It lists, by
 * members key, the six classes the module can inject and creates module instances on request.
 */
package com.brivivan.android.pc.ui.market.board;

import dagger.internal.ModuleAdapter;

public final class CoterieBoardModule$$ModuleAdapter extends ModuleAdapter<CoterieBoardModule>
{
    private static final Class<?>[] INCLUDES = new Class[0];
    private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.board.CoterieBoardListActivity_", "members/com.brivivan.android.pc.ui.market.board.CoterieTopicListFragment", "members/com.brivivan.android.pc.ui.market.board.CoteriePicListFragment", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardHeadView_", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardDetailActivity_", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardDetailFragment_" };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

    public CoterieBoardModule$$ModuleAdapter()
    {
        // The arguments mirror the module annotation: no static injections, no overrides, no
        // includes, complete is false and library is true.
        super(CoterieBoardModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    private static CoterieBoardModule create()
    {
		return new CoterieBoardModule();
    }

    /**
     * Each call returns a new module instance.
     */
    public CoterieBoardModule newModule()
    {
		return create();
    }
}
