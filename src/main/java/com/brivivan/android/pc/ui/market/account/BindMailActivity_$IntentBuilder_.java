/*
 * Builds an Intent for BindMailActivity_ and starts it from a Context, a platform fragment or a
 * support fragment, so any result reaches whoever started it.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BindMailActivity_$IntentBuilder_ extends ActivityIntentBuilder<BindMailActivity_$IntentBuilder_> {
	   /**
	    * The matching constructor sets at most one of these two fields, and both stay null when
	    * the builder is built from a plain Context.
	    */
	   private Fragment fragment;
	    private android.support.v4.app.Fragment supportFragment;

	    public BindMailActivity_$IntentBuilder_(Context context) {
	        super(context, BindMailActivity_.class);
	    }

	    public BindMailActivity_$IntentBuilder_(Fragment fragment) {
	        super(fragment.getActivity(), BindMailActivity_.class);
	        this.fragment = fragment;
	    }

	    public BindMailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
	        super(fragment.getActivity(), BindMailActivity_.class);
	        supportFragment = fragment;
	    }

	    @Override
	    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
	        // The support fragment is tried first and then the platform fragment, so the
	        // fragment's own onActivityResult gets the result.
	        if (supportFragment != null) {
	            supportFragment.startActivityForResult(intent, requestCode);
	        } else if (fragment != null) {
	            fragment.startActivityForResult(intent, requestCode);
	        } else {
	            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A non-Activity context can't receive a result, so the activity is started plainly and
      // requestCode goes unused.
      context.startActivity(intent, lastOptions);
    }
	        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
