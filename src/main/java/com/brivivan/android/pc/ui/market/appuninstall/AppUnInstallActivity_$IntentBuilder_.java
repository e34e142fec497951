/*
 * Builds and fires the Intent that opens AppUnInstallActivity_, and remembers whether it was made
 * from a context, a support fragment or a framework fragment. Each constructor passes the
 * launching context and the target class to ActivityIntentBuilder, and the fragment constructors
 * also keep their fragment. startForResult uses that kept fragment to send the request.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppUnInstallActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppUnInstallActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment supportFragment_;

  public AppUnInstallActivity_$IntentBuilder_(Context context)
  {
    super(context, AppUnInstallActivity_.class);
  }

  public AppUnInstallActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), AppUnInstallActivity_.class);
    this.supportFragment_ = fragment;
  }

  public AppUnInstallActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), AppUnInstallActivity_.class);
    this.fragment_ = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
    // The support fragment is tried first, then the framework fragment, so the result comes back
    // to that fragment's onActivityResult rather than only to its host activity.
    if (this.supportFragment_ != null)
      this.supportFragment_.startActivityForResult(this.intent, requestCode);
    else if (this.fragment_ != null)
      this.fragment_.startActivityForResult(this.intent, requestCode);
    else
      if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive a result, so it gets a plain start and
      // the request code is dropped.
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
