/*
 * Gives the sign-in activity's graph two bindings, LoginActivity and Context, that both return the
 * activity handed to the constructor.
 */
package com.brivivan.android.pc.ui.market.login;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The sign-in screen's graph: the application graph plus this activity, as its Context.
 * complete=false lets it use the application's bindings (UserStorage, MarketUrls, the login
 * request handlers).
 */
@Module(injects = {LoginActivity_.class, LoginActivity.class}, complete = false, library = true, overrides = true)
public class LoginActivityModule {
    // Held for as long as the graph built from this module lives; both provides methods return it.
    private final LoginActivity activity;

    public LoginActivityModule(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    LoginActivity provideLoginActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // With overrides = true, this binding replaces any Context binding in the graph this
        // module is added to, so injected objects that ask for a Context get this activity.
        return activity;
    }
}
