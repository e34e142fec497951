/*
 * Builds the intent that opens MessageActivity_ and starts it for a result from a Context, a
 * framework Fragment or a support Fragment. The constructor chosen records at most one fragment,
 * and startForResult uses it so the result returns to the fragment that asked. With no fragment,
 * how the start happens depends on whether the context is an Activity.
 */
package com.brivivan.android.pc.ui.market.message;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MessageActivity_$IntentBuilder_ extends ActivityIntentBuilder<MessageActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MessageActivity_$IntentBuilder_(Context context)
  {
    super(context, MessageActivity_.class);
  }

  public MessageActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MessageActivity_.class);
    this.fragment = fragment;
  }

  public MessageActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
  {
    super(supportFragment.getActivity(), MessageActivity_.class);
    this.supportFragment = supportFragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
  {
    // The support fragment is checked before the framework fragment; each constructor sets at most
    // one of them.
    if (this.supportFragment != null)
    {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    // An Activity context starts for result through ActivityCompat with any stored options; any
    // other context can only call startActivity, so requestCode is not used.
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
