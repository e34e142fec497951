/*
 * Builds the Intent that opens AppManagerActivity_ and starts it from a Context, a platform
 * Fragment or a support Fragment. The constructor used records the starting object, and
 * startForResult picks the launching call from it. setPage stores the initial tab index under the
 * key the activity reads back in readExtras.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AppManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppManagerActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public AppManagerActivity_$IntentBuilder_(Context context)
  {
    super(context, AppManagerActivity_.class);
  }

  public AppManagerActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), AppManagerActivity_.class);
    this.fragment_ = fragment;
  }

  public AppManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), AppManagerActivity_.class);
    this.fragmentSupport_ = fragment;
  }

  public PostActivityStarter startForResult(int requestCode)
  {
    // A support fragment is tried first, then a platform fragment, then an Activity context. A
    // plain Context cannot receive results, so it only starts the activity.
    if (this.fragmentSupport_ != null)
    {
      this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
    }
    else if (this.fragment_ != null)
    {
      // The overloads taking an options Bundle exist from API 16, so older devices drop
      // lastOptions.
      if (Build.VERSION.SDK_INT >= 16)
      {
        this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
      }
      else
      {
        this.fragment_.startActivityForResult(this.intent, requestCode);
      }
    }
    else if ((this.context instanceof Activity))
    {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    }
    else if (Build.VERSION.SDK_INT >= 16)
    {
      this.context.startActivity(this.intent, this.lastOptions);
    }
    else
    {
      this.context.startActivity(this.intent);
    }
    return new PostActivityStarter(this.context);
  }

  public AppManagerActivity_$IntentBuilder_ setPage(int page)
  {
    return super.extra("extPage", page);
  }
}
