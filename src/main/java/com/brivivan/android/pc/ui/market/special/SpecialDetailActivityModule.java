/*
 * Dagger module, added on top of the application graph, that hands out the host activity as a
 * singleton Activity. It is declared incomplete, so its other dependencies come from the parent
 * graph.
 */
package com.brivivan.android.pc.ui.market.special;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
            SpecialDetailFragment_.class
        },
        complete = false,
        library = true
)
public class SpecialDetailActivityModule
{
    private Activity activity;

    public SpecialDetailActivityModule(Activity activity)
    {
        this.activity = activity;
    }

    @Provides
    @Singleton
    Activity provideActivity()
    {
        return activity;
    }
}
