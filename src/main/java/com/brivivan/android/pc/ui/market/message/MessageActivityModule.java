/*
 * Holds the one activity it was built with and hands it out under two keys. overrides=true lets
 * its Context binding replace one the application graph may already provide. complete=false allows
 * it to depend on bindings that only the parent graph has.
 */
package com.brivivan.android.pc.ui.market.message;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The messages screen's graph: the application graph plus this activity (as itself, for
 * MessageAdapter and its rows, and as the Context) and the options for the senders' avatars.
 */
@Module(injects = {MessageActivity_.class, MessageActivity.class, MessageAdapter.class}, complete = false, library = true, overrides = true)
public class MessageActivityModule {
    private final MessageActivity activity;

    public MessageActivityModule(MessageActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    MessageActivity provideMessageActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }

    /** Avatars: kept in memory and on disk, the default avatar while loading or missing. */
    @Provides
    @Singleton
    @Named("user")
    DisplayImageOptions provideUserDisplayImageOptions() {
        // Built once per graph because of @Singleton, so every row shares one options object, with
        // a single placeholder covering loading, an empty URI and failure.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(com.brivivan.android.pc.R.drawable.message_avatar_default)
                .showImageForEmptyUri(com.brivivan.android.pc.R.drawable.message_avatar_default)
                .showImageOnFail(com.brivivan.android.pc.R.drawable.message_avatar_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
