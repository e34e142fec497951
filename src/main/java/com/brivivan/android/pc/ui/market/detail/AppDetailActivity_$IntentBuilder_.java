/*
 * Builds the intent that opens AppDetailActivity_ and starts it. Its typed setters write extras
 * under the keys that AppDetailActivity_.injectExtras reads back. A builder made from a fragment
 * starts the activity through that fragment, so the result returns there.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppDetailActivity_$IntentBuilder_>
{
  private Fragment fragment;

  public AppDetailActivity_$IntentBuilder_(Context context)
  {
    super(context, AppDetailActivity_.class);
  }

  public AppDetailActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's activity serves as the context, and the fragment is kept so startForResult
    // can route through it.
    super(fragment.getActivity(), AppDetailActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    if (this.fragment != null)
    {
      // Starting from the fragment sends the result to the fragment's onActivityResult rather than
      // to its activity.
      this.fragment.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive a result, so it falls back to a plain
      // start, and requestCode goes unused.
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  public AppDetailActivity_$IntentBuilder_ from(String from)
  {
    return super.extra("extraFrom", from);
  }

  public AppDetailActivity_$IntentBuilder_ packageName(String packageName)
  {
    return super.extra("extraPackageName", packageName);
  }

  public AppDetailActivity_$IntentBuilder_ appName(String appName)
  {
    // Stored under extraAppName, which AppDetailActivity_ copies into syncTitle, the title-bar
    // text.
    return super.extra("extraAppName", appName);
  }

  public AppDetailActivity_$IntentBuilder_ pricing()
  {
    // Can only set true. Leaving it out keeps isPricing at its default, false.
    return super.extra("extraIsPricing", true);
  }
}
