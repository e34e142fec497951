/*
 * Keeps the activity passed to its constructor and offers that same object as both
 * RegisterActivity and Context.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of RegisterActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {RegisterActivity_.class, RegisterActivity.class}, complete = false, library = true, overrides = true)
public class RegisterActivityModule {
    private final RegisterActivity activity;

    public RegisterActivityModule(RegisterActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    RegisterActivity provideRegisterActivity() {
        return activity;
    }

    // Because overrides = true, this Context binding replaces one already in the application graph
    // instead of clashing with it as a duplicate.
    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
