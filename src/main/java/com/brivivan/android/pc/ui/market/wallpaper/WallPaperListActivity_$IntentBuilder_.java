/*
 * Builds an intent for WallPaperListActivity_ and starts it from whichever source the builder was
 * created with: a support fragment, a platform fragment, or a plain context. The fragment
 * constructors take the context from the fragment's activity, so the fragment must be attached
 * when the builder is made.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WallPaperListActivity_$IntentBuilder_ extends ActivityIntentBuilder<WallPaperListActivity_$IntentBuilder_> {
  private android.support.v4.app.Fragment supportFragment;
  private android.app.Fragment fragment;

  public WallPaperListActivity_$IntentBuilder_(Context context) {
    super(context, WallPaperListActivity_.class);
  }

  public WallPaperListActivity_$IntentBuilder_(android.app.Fragment fragment) {
    super(fragment.getActivity(), WallPaperListActivity_.class);
    this.fragment = fragment;
  }

  public WallPaperListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), WallPaperListActivity_.class);
    this.supportFragment = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
    // Support fragment is checked first, then the platform fragment, so a fragment caller gets the
    // result in its own onActivityResult.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      // Only an Activity can receive a result. Any other context falls through to a plain start,
      // and the requestCode is dropped.
      if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    }
    // Returned so the caller can chain follow-up calls on the same context.
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
