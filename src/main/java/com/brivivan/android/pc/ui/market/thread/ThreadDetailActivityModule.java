/*
 * Dagger module that exposes one ThreadDetailActivity to any graph extended with it.
 * complete=false lets the classes it injects depend on bindings from the application graph it is
 * added to.
 */
package com.brivivan.android.pc.ui.market.thread;

import dagger.Module;
import dagger.Provides;

@Module(injects = { ThreadDetailActivity_.class, ThreadDetailFragment_.class, ThreadDetailHeadView_.class},
        complete = false, library = true)
public class ThreadDetailActivityModule {

    private ThreadDetailActivity activity;

    public ThreadDetailActivityModule(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    ThreadDetailActivity provideThreadDetailActivity() {
        return activity;
    }
}
