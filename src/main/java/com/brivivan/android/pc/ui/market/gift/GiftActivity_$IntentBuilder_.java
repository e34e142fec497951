/*
 * Builds and launches the intent for GiftActivity_ from either a Context or a support Fragment;
 * the fragment form remembers the fragment so that a result is delivered to it.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Starts GiftActivity_; it takes no extras (the opening tab is GiftActivity.initialTab).
 */
public class GiftActivity_$IntentBuilder_ extends ActivityIntentBuilder<GiftActivity_$IntentBuilder_> {
  private android.support.v4.app.Fragment supportFragment;

  public GiftActivity_$IntentBuilder_(Context context) {
    super(context, GiftActivity_.class);
  }

  public GiftActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    // The fragment must be attached at this point, because its activity becomes the context of the
    // intent.
    super(fragment.getActivity(), GiftActivity_.class);
    supportFragment = fragment;
  }

  /** Starts through the fragment or activity that asked, so the result goes back to it. */
  @Override
  public PostActivityStarter startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (context instanceof Activity) {
      ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an activity cannot receive a result, so requestCode is dropped here
      // and the screen is simply started.
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
