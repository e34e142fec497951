/*
 * Hands the MailSafetyActivity it was built with to the object graph. The constructor keeps the
 * instance and both provider methods return it, once as the activity type and once as Context, so
 * anything injected into that activity that needs a Context gets the activity itself.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of MailSafetyActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {MailSafetyActivity_.class, MailSafetyActivity.class}, complete = false, library = true, overrides = true)
public class MailSafetyActivityModule {
    private final MailSafetyActivity activity;

    public MailSafetyActivityModule(MailSafetyActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    MailSafetyActivity provideMailSafetyActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
