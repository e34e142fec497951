/*
 * Holds the activity passed to its constructor and supplies that same instance for
 * PostThreadActivity; it is declared incomplete and a library, injecting PostThreadActivity_.
 */
package com.brivivan.android.pc.ui.market.postthread;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        library = true,
        injects = {
                PostThreadActivity_.class
        }
)
public class PostThreadActivityModule {
    private PostThreadActivity activity;

    public PostThreadActivityModule(PostThreadActivity activity) {
        this.activity = activity;
    }

    @Provides
    PostThreadActivity providePostThreadActivity() {
        return activity;
    }
}
