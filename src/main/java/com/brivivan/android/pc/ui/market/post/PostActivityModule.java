/*
 * Holds the one PostActivity it was built with and hands that object to the graph. Whoever builds
 * the graph must pass in the live activity, because nothing here creates one.
 */
package com.brivivan.android.pc.ui.market.post;

import dagger.Module;
import dagger.Provides;

/**
 * The "my posts" screen's graph: it adds the activity itself, which the list adapter and its rows
 * receive. Incomplete and a library, so the rest comes from the application graph.
 */
@Module(injects = {PostActivity_.class, PostAdapter.class, PostItem_.class}, complete = false, library = true)
public class PostActivityModule {
    private final PostActivity activity;

    public PostActivityModule(PostActivity activity) {
        this.activity = activity;
    }

    @Provides
    PostActivity providePostActivity() {
        return activity;
    }
}
