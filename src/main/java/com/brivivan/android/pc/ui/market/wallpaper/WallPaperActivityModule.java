/*
 * Supplies wallpaper screens and list fragments to a child object graph. Whichever activity the
 * module is built with becomes injectable. The two qualified fragment providers each build a
 * WallPaperListFragment with a different sort value. The module is incomplete and a library, so
 * its other dependencies, such as EmotionApi, must come from the parent graph.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false, injects = {
        WallPaperListActivity_.class,
        WallPaperShowActivity_.class,
        WallPaperShowHDActivity_.class,
        WallPaperListFragment_.class
})
public class WallPaperActivityModule {
    private WallPaperListActivity listActivity;
    private WallPaperShowActivity showActivity;
    private WallPaperShowHDActivity showHDActivity;

    // Each constructor fills exactly one activity field. For example, a module built from a
    // WallPaperListActivity returns null from the show and HD providers.
    public WallPaperActivityModule(WallPaperListActivity in) {
        listActivity = in;
    }

    public WallPaperActivityModule(WallPaperShowActivity in) {
        showActivity = in;
    }

    public WallPaperActivityModule(WallPaperShowHDActivity in) {
        showHDActivity = in;
    }

    @Singleton
    @Provides
    WallPaperListActivity provideWallPaperListActivity() {
        return listActivity;
    }

    @Singleton
    @Provides
    WallPaperShowActivity provideWallPaperShowActivity() {
        return showActivity;
    }

    @Singleton
    @Provides
    WallPaperShowHDActivity provideWallPaperShowHDActivity() {
        return showHDActivity;
    }

    @Singleton
    @Provides
    @Named("new")
    WallPaperListFragment provideWallPaperListNewFragment() {
        // Sort 1 configures the list for the "new" tab; the hot provider uses 2. The singleton
        // scope means one fragment instance per graph.
        return WallPaperListFragment_.builder().setSort(1).build();
    }

    @Singleton
    @Provides
    @Named("hot")
    WallPaperListFragment provideWallPaperListHotFragment() {
        // Uses the same builder as the new fragment, differing only in the sort value 2.
        return WallPaperListFragment_.builder().setSort(2).build();
    }
}
