/*
 * Builds an intent for AppIgnoreActivity_ and starts it for a result, from either a fragment or a
 * context. When it is built from a fragment, the fragment starts it, so the result returns to that
 * fragment. Otherwise an activity context starts it for a result, and any other context starts it
 * plainly.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppIgnoreActivity_$IntentBuilder_
        extends ActivityIntentBuilder<AppIgnoreActivity_$IntentBuilder_> {
    private Fragment fragment;

    public AppIgnoreActivity_$IntentBuilder_(Context context) {
        super(context, AppIgnoreActivity_.class);
    }

    public AppIgnoreActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AppIgnoreActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A non-activity context cannot receive a result, so requestCode is not used on this path.
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
