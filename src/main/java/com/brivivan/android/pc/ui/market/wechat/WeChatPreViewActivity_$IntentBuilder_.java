/*
 * Builds the intent that opens WeChatPreViewActivity_, storing the starting URL and the URL list
 * as extras, and starts the screen from a Context or a support Fragment.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WeChatPreViewActivity_$IntentBuilder_ extends ActivityIntentBuilder<WeChatPreViewActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public WeChatPreViewActivity_$IntentBuilder_(Context context)
  {
    super(context, WeChatPreViewActivity_.class);
  }

  public WeChatPreViewActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), WeChatPreViewActivity_.class);
    this.fragment_ = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    // A builder made from a fragment sends the request through that fragment so its
    // onActivityResult gets the reply.
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    // Only an Activity context can take a result; other contexts just start the screen.
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  private WeChatPreViewActivity_$IntentBuilder_ putCurrentUrl(String currentUrl)
  {
    // The key must match the one injectExtras reads in WeChatPreViewActivity_; the builder is
    // returned for chaining.
    return super.extra("extraCurrentUrl", currentUrl);
  }

  private WeChatPreViewActivity_$IntentBuilder_ putImageUrlList(ArrayList<String> imageUrlList)
  {
    return super.extra("extraImageUrlList", imageUrlList);
  }
}
