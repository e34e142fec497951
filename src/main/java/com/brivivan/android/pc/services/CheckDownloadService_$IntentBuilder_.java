/*
 * Builds service intents that target CheckDownloadService_, the subclass that sets up preferences
 * and moves the @Background methods off the calling thread.
 */
package com.brivivan.android.pc.services;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class CheckDownloadService_$IntentBuilder_ extends ServiceIntentBuilder<CheckDownloadService_$IntentBuilder_>
{
    public CheckDownloadService_$IntentBuilder_(Context context)
    {
        super(context, CheckDownloadService_.class);
    }
}
