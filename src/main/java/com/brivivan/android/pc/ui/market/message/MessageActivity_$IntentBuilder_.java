package com.brivivan.android.pc.ui.market.message;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent for MessageActivity_ and starts it from a context, a framework fragment or a
 * support fragment.
 */
public class MessageActivity_$IntentBuilder_ extends ActivityIntentBuilder<MessageActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MessageActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, MessageActivity_.class);
  }

  public MessageActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // Takes the context from the fragment, so the fragment must already be attached to an
    // activity.
    super(paramFragment.getActivity(), MessageActivity_.class);
    this.fragment = paramFragment;
  }

  public MessageActivity_$IntentBuilder_(android.support.v4.app.Fragment paramFragment)
  {
    super(paramFragment.getActivity(), MessageActivity_.class);
    this.supportFragment = paramFragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int paramInt)
  {
    // A support fragment is checked first, then a framework fragment, so the result comes back to
    // the fragment that started it.
    if (this.supportFragment != null)
    {
      this.supportFragment.startActivityForResult(this.intent, paramInt);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, paramInt);
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, paramInt, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }
}
