/*
 * Builds the intent that opens WeChatListActivity_ from a Context or a support Fragment, and
 * decides who receives the result.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WeChatListActivity_$IntentBuilder_ extends ActivityIntentBuilder<WeChatListActivity_$IntentBuilder_>
{
  private Fragment fragment_;

  public WeChatListActivity_$IntentBuilder_(Context context)
  {
    super(context, WeChatListActivity_.class);
  }

  public WeChatListActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), WeChatListActivity_.class);
    this.fragment_ = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    // When the builder was made from a fragment, the fragment starts the screen so its own
    // onActivityResult gets the reply; lastOptions are not passed on this path.
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot take a result, so the screen is just started and
      // requestCode goes unused.
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
