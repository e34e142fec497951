package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for AppsActivity_, carrying category extras under the keys the activity reads.
 */
public class AppsActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppsActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public AppsActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, AppsActivity_.class);
  }

  public AppsActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // The fragment's activity supplies the context; it must be attached or this context is null.
    super(paramFragment.getActivity(), AppsActivity_.class);
    this.fragment_ = paramFragment;
  }

  public final AppsActivity_$IntentBuilder_ category(String paramString)
  {
    return super.extra("extraCategory", paramString);
  }

  /**
   * When built from a fragment, the result goes back to that fragment rather than to its activity.
   */
  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int paramInt)
  {
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, paramInt);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (context instanceof android.app.Activity)
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, paramInt, lastOptions);
    else
      context.startActivity(intent, lastOptions);
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  public final AppsActivity_$IntentBuilder_ categoryName(String paramString)
  {
    return super.extra("extraCategoryName", paramString);
  }
}
