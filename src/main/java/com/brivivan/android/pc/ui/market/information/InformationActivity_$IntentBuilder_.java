/*
 * Builds the intent that opens InformationActivity_ and starts it from whichever caller created
 * the builder: a support fragment, a framework fragment or a plain context.
 */
package com.brivivan.android.pc.ui.market.information;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class InformationActivity_$IntentBuilder_ extends ActivityIntentBuilder<InformationActivity_$IntentBuilder_>
{
  /**
   * At most one of these is set, by whichever fragment constructor was used; both stay null when
   * the context constructor is used.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public InformationActivity_$IntentBuilder_(Context context)
  {
    super(context, InformationActivity_.class);
  }

  public InformationActivity_$IntentBuilder_(Fragment fragment) {
    // The fragment's host activity becomes the context the intent is built with.
    super(fragment.getActivity(), InformationActivity_.class);
    this.fragment = fragment;
  }

  public InformationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), InformationActivity_.class);
    this.supportFragment = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    // Precedence is support fragment, then framework fragment, then an Activity context, then any
    // other context. Only that last branch ignores requestCode, because startActivity delivers no
    // result.
    if (this.supportFragment != null) {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    } else if (this.fragment != null) {
      // The overload that takes options exists only from API 16, so older devices drop
      // lastOptions.
      if (Build.VERSION.SDK_INT >= 16)
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      else
        this.fragment.startActivityForResult(this.intent, requestCode);
    }
    else if ((this.context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    }
    else if (Build.VERSION.SDK_INT >= 16)
      this.context.startActivity(this.intent, this.lastOptions);
    else
      this.context.startActivity(this.intent);
    // Returned so the caller can chain follow-up actions on the same context after the start.
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
