/*
 * Builds service intents that target CheckUpdateService_, the subclass that sets up prefs before
 * the base onCreate.
 */
package com.brivivan.android.pc.services;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class CheckUpdateService_$IntentBuilder_ extends ServiceIntentBuilder<CheckUpdateService_$IntentBuilder_>
{
    public CheckUpdateService_$IntentBuilder_(Context context)
    {
        super(context, CheckUpdateService_.class);
    }
}
