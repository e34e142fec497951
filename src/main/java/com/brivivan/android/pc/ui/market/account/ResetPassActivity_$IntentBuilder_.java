/*
 * Builds an Intent for ResetPassActivity_ and starts it from a Context, a platform fragment or a
 * support fragment, so a result returns to the caller that started it.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ResetPassActivity_$IntentBuilder_ extends ActivityIntentBuilder<ResetPassActivity_$IntentBuilder_> {
	/**
	 * The matching constructor sets at most one of these, and both are null for a Context-built
	 * builder.
	 */
	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public ResetPassActivity_$IntentBuilder_(Context context) {
		super(context, ResetPassActivity_.class);
	}

	public ResetPassActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), ResetPassActivity_.class);
		this.fragment = fragment;
	}

	public ResetPassActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), ResetPassActivity_.class);
		supportFragment = fragment;
	}

	@Override
	public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
		// A fragment starts the activity itself so that its onActivityResult receives the result,
		// and the support fragment is checked first.
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A non-Activity context gets a plain start, and requestCode is not used.
      context.startActivity(intent, lastOptions);
    }
		}
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
