/*
 * Builds an Intent for AppManagerActivity_ and starts it for a result. When built from a fragment
 * it starts through that fragment. Otherwise it starts through the context, with any launch
 * options.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppManagerActivity_$IntentBuilder_> {
    private Fragment fragment;

    public AppManagerActivity_$IntentBuilder_(Context context) {
        super(context, AppManagerActivity_.class);
    }

    public AppManagerActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's host activity serves as the context. The fragment itself is kept so
        // startForResult launches through it, which sends the result back to the fragment rather
        // than to its activity.
        super(fragment.getActivity(), AppManagerActivity_.class);
        this.fragment = fragment;
    }

    private AppManagerActivity_$IntentBuilder_ setUpdateAllApp(boolean z) {
        return super.extra("extraIsUpdateAllApp", z);
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, i);
        } else {
            // Only an Activity can receive a result. Any other context gets a plain startActivity,
            // so the request code i is dropped.
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, i, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
