/*
 * Builds the intent that opens PostThreadActivity_ and starts it for a result. A builder made from
 * a context, a framework fragment or a support fragment records where it came from. The two
 * setters put int extras under the keys PostThreadActivity_ reads back into targetId and
 * threadType. startForResult then launches through the recorded fragment or context.
 */
package com.brivivan.android.pc.ui.market.postthread;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PostThreadActivity_$IntentBuilder_ extends ActivityIntentBuilder
        <PostThreadActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public PostThreadActivity_$IntentBuilder_(Context context) {
        super(context, PostThreadActivity_.class);
    }

    public PostThreadActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PostThreadActivity_.class);
        this.fragment_ = fragment;
    }

    public PostThreadActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), PostThreadActivity_.class);
        this.supportFragment_ = supportFragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // The support fragment is checked first, and only one of the two fragment fields is ever
        // set; launching through a fragment sends the result to that fragment's onActivityResult.
        if (supportFragment_ != null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity can't receive a result, so requestCode is dropped and
      // the activity is simply started.
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    public final PostThreadActivity_$IntentBuilder_ setSourceId(int sourceId) {
        return super.extra("extraSourceId", sourceId);
    }

    public final PostThreadActivity_$IntentBuilder_ setSource(int source) {
        return super.extra("extraSource", source);
    }
}
