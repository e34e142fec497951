/*
 * Starts the feedback activity for a result from whatever launched it. The constructors record a
 * framework or support fragment when given one. startForResult then uses the first launcher
 * available, in this order: support fragment, framework fragment, Activity context, then any other
 * context.
 */
package com.brivivan.android.pc.ui.market.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class FeedBackActivity_$IntentBuilder_ extends ActivityIntentBuilder<FeedBackActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment supportFragment_;

  public FeedBackActivity_$IntentBuilder_(Context context)
  {
    super(context, FeedBackActivity_.class);
  }

  public FeedBackActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), FeedBackActivity_.class);
    this.fragment_ = fragment;
  }

  public FeedBackActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), FeedBackActivity_.class);
    this.supportFragment_ = fragment;
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // A support fragment takes precedence, so the result returns to the fragment that built this
    // object.
    if (this.supportFragment_ != null)
    {
      this.supportFragment_.startActivityForResult(this.intent, requestCode);
    }
    else if (this.fragment_ != null)
    {
      // Fragment's startActivityForResult with an options bundle exists from API 16, so on older
      // devices lastOptions is dropped.
      if (Build.VERSION.SDK_INT >= 16)
      {
        android.app.Fragment fragment = this.fragment_;
        Intent intent = this.intent;
        Bundle options = this.lastOptions;
        fragment.startActivityForResult(intent, requestCode, options);
      }
      else
      {
        this.fragment_.startActivityForResult(this.intent, requestCode);
      }
    }
    else if ((this.context instanceof Activity))
    {
      Activity activity = (Activity)this.context;
      Intent intent = this.intent;
      int code = requestCode;
      Bundle options = this.lastOptions;
      // ActivityCompat applies the options where the platform supports them.
      ActivityCompat.startActivityForResult(activity, intent, code, options);
    }
    else if (Build.VERSION.SDK_INT >= 16)
    {
      Context context = this.context;
      Intent intent = this.intent;
      Bundle options = this.lastOptions;
      context.startActivity(intent, options);
    }
    else
    {
      this.context.startActivity(this.intent);
    }
    return new PostActivityStarter(this.context);
  }
}
