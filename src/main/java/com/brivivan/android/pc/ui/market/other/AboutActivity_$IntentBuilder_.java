/*
 * Builds the Intent that opens AboutActivity_ and starts it from either a context or a fragment.
 * startForResult prefers the fragment so the result returns to it, uses ActivityCompat for an
 * activity context, and otherwise falls back to a plain start from which no result can come back.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AboutActivity_$IntentBuilder_ extends ActivityIntentBuilder<AboutActivity_$IntentBuilder_> {
    private Fragment fragment;

    public AboutActivity_$IntentBuilder_(Context context) {
        super(context, AboutActivity_.class);
    }

    public AboutActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
