/*
 * Fluent builder for the intent that opens CoterieBoardDetailActivity_, carrying id, title and
 * type as extras. It remembers whichever fragment it was created from, so results go back to that
 * fragment.
 */
package com.brivivan.android.pc.ui.market.board;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CoterieBoardDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<CoterieBoardDetailActivity_$IntentBuilder_> {
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public CoterieBoardDetailActivity_$IntentBuilder_(Context context) {
    super(context, CoterieBoardDetailActivity_.class);
  }

  public CoterieBoardDetailActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), CoterieBoardDetailActivity_.class);
    fragment_ = fragment;
  }

  public CoterieBoardDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), CoterieBoardDetailActivity_.class);
    fragmentSupport_ = fragment;
  }

  @Override
  public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
    // A support fragment wins over a framework fragment; with neither, the context itself starts
    // the activity.
    if (fragmentSupport_ != null) {
      fragmentSupport_.startActivityForResult(intent, requestCode);
    } else if (fragment_ != null) {
      fragment_.startActivityForResult(intent, requestCode);
    } else {
      if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive results, so the request code is dropped
      // here.
      context.startActivity(intent, lastOptions);
    }
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  /**
   * The extra keys must match EXTRA_ID, EXTRA_TITLE and EXTRA_TYPE, which
   * CoterieBoardDetailActivity_ reads back in loadExtras.
   */
  public CoterieBoardDetailActivity_$IntentBuilder_ withId(int id) {
    return super.extra("id", id);
  }

  public CoterieBoardDetailActivity_$IntentBuilder_ withTitle(String title) {
    return super.extra("title", title);
  }

  public CoterieBoardDetailActivity_$IntentBuilder_ withType(int type) {
    return super.extra("type", type);
  }
}
