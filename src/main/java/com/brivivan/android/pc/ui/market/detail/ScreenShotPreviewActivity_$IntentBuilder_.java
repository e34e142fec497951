/*
 * Builds the intent that opens the screenshot preview activity and starts it from either a Context
 * or a support Fragment. The image URL list and the current URL go in as extras. Each setter
 * returns the same builder, so calls chain before startForResult. The extra keys must match the
 * ones the activity reads in loadExtras.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ScreenShotPreviewActivity_$IntentBuilder_ extends ActivityIntentBuilder<ScreenShotPreviewActivity_$IntentBuilder_>
{
  /**
   * Set only by the Fragment constructor. When it is non-null, startForResult sends the result
   * back to that fragment instead of the activity.
   */
  private Fragment fragment;

  public ScreenShotPreviewActivity_$IntentBuilder_(Context context)
  {
    super(context, ScreenShotPreviewActivity_.class);
  }

  public ScreenShotPreviewActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ScreenShotPreviewActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    // A non-Activity context has no result callback, so here the request code goes unused and the
    // activity starts without one.
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  public final ScreenShotPreviewActivity_$IntentBuilder_ imageUrlList(ArrayList<String> imageUrlList)
  {
    return super.extra("extraImageUrlList", imageUrlList);
  }

  public final ScreenShotPreviewActivity_$IntentBuilder_ currentUrl(String currentUrl)
  {
    return super.extra("extraCurrentUrl", currentUrl);
  }
}
