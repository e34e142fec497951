/*
 * Builds the Intent that opens FeedBackActivity_ from either a Context or a support Fragment. When
 * a fragment is given, its activity supplies the context and the fragment is kept so the result
 * returns to it.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FeedBackActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FeedBackActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public FeedBackActivity_$IntentBuilder_(Context context) {
        super(context, FeedBackActivity_.class);
    }

    public FeedBackActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), FeedBackActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // A kept fragment receives the result. Otherwise an Activity context starts the screen for
        // a result with the stored options. Any other context can't receive a result, so it does a
        // plain start and the requestCode goes unused.
        if (fragment!= null) {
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
