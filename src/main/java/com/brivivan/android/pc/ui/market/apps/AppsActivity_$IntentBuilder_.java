/*
 * Builds the Intent that opens AppsActivity_, carrying the category id and display name as extras
 * under the keys AppsActivity_ reads back in refreshTitle. It can start from a Context or a
 * support Fragment, and startForResult picks the launcher so the result returns to the right
 * caller.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppsActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppsActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public AppsActivity_$IntentBuilder_(Context context)
  {
    super(context, AppsActivity_.class);
  }

  public AppsActivity_$IntentBuilder_(Fragment fragment_)
  {
    // The fragment's host activity serves as the context, so the fragment must already be
    // attached.
    super(fragment_.getActivity(), AppsActivity_.class);
    this.fragment_ = fragment_;
  }

  public final AppsActivity_$IntentBuilder_ category(String category)
  {
    return super.extra("extraCategory", category);
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    // Without a fragment, an Activity context launches for result. Any other context can only
    // start plainly, and the request code is then ignored.
    if (context instanceof android.app.Activity)
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    else
      context.startActivity(intent, lastOptions);
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  public final AppsActivity_$IntentBuilder_ categoryName(String categoryName)
  {
    return super.extra("extraCategoryName", categoryName);
  }
}
