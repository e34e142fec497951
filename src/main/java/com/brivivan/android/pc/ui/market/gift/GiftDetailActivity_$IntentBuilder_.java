/*
 * Builds the intent that opens GiftDetailActivity_ from a Context, a framework Fragment or a
 * support Fragment, and can start it for a result. extraId stores the gift id under "id" and
 * extraFrom stores the source under "from", the same keys the activity reads back in initGraph.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class GiftDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<GiftDetailActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public GiftDetailActivity_$IntentBuilder_(Context context)
  {
    super(context, GiftDetailActivity_.class);
  }

  public GiftDetailActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), GiftDetailActivity_.class);
    this.fragment = fragment;
  }

  public GiftDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
  {
    super(supportFragment.getActivity(), GiftDetailActivity_.class);
    this.supportFragment = supportFragment;
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // The launcher is picked in this order: support fragment, framework fragment, Activity
    // context, then plain context. A fragment launch sends the result to that fragment. A plain
    // startActivity from a non-Activity context ignores requestCode, so no result comes back.
    if (this.supportFragment != null)
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
    {
      // Launch options are passed only on API 16 and up, where the Bundle overload exists.
      if (Build.VERSION.SDK_INT >= 16)
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      else
        this.fragment.startActivityForResult(this.intent, requestCode);
    }
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    else if (Build.VERSION.SDK_INT >= 16)
      this.context.startActivity(this.intent, this.lastOptions);
    else
      this.context.startActivity(this.intent);
    return new PostActivityStarter(this.context);
  }

  public final GiftDetailActivity_$IntentBuilder_ extraFrom(String from)
  {
    return super.extra("from", from);
  }

  public final GiftDetailActivity_$IntentBuilder_ extraId(int id)
  {
    return super.extra("id", id);
  }
}
