/*
 * Builds the intent that opens AppCollectActivity_ and launches it from either a Context or a
 * support Fragment; startForResult picks the launch route from whichever one the builder was
 * created with.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppCollectActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppCollectActivity_$IntentBuilder_> {
    private Fragment fragment;

    public AppCollectActivity_$IntentBuilder_(Context context) {
        super(context, AppCollectActivity_.class);
    }

    /**
     * The fragment's host activity becomes the context; getActivity returns null for a fragment
     * that is not attached.
     */
    public AppCollectActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AppCollectActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // A fragment launch sends the result back to the fragment. An activity context gets the
        // request code with the stored options. Any other context can only start the activity
        // without a result.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

}
