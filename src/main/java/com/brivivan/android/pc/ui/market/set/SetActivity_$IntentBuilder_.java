/*
 * Builds the intent that opens SetActivity_ and launches it, starting from either a Context or a
 * support Fragment. startForResult chooses the launcher: the fragment when one was given,
 * otherwise ActivityCompat when the context is an Activity, otherwise a plain startActivity, which
 * returns no result.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SetActivity_$IntentBuilder_ extends ActivityIntentBuilder<SetActivity_$IntentBuilder_> {

    private Fragment fragment_;

    public SetActivity_$IntentBuilder_(Context context) {
        super(context, SetActivity_.class);
    }

    public SetActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's host activity serves as the context, and fragment_ is kept so the result
        // goes back to the fragment.
        super(fragment.getActivity(), SetActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (fragment_!= null) {
            fragment_.startActivityForResult(intent, requestCode);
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
