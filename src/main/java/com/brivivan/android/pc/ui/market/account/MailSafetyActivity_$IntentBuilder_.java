/*
 * Builds the Intent that opens MailSafetyActivity_ and starts it from a Context, a framework
 * Fragment or a support Fragment. The constructor that is used records which launcher is
 * available. Extras such as hasBind are added by chaining, and startForResult then picks the
 * launcher. Each path returns a PostActivityStarter bound to the builder's context.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MailSafetyActivity_$IntentBuilder_
  extends ActivityIntentBuilder<MailSafetyActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MailSafetyActivity_$IntentBuilder_(Context context)
  {
    super(context, MailSafetyActivity_.class);
  }

  public MailSafetyActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MailSafetyActivity_.class);
    this.fragment = fragment;
  }

  public MailSafetyActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), MailSafetyActivity_.class);
    this.supportFragment = fragment;
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // Checks run in this order: support fragment, then framework fragment, then an Activity
    // context. Only the constructor sets a fragment field, and each constructor sets at most one.
    if (this.supportFragment != null)
    {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
      return new PostActivityStarter(this.context);
    }
    if (this.fragment != null)
    {
      // Options are passed only from API 16, where the overload that takes them exists.
      if (Build.VERSION.SDK_INT >= 16)
      {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
        return new PostActivityStarter(this.context);
      }
      this.fragment.startActivityForResult(this.intent, requestCode);
      return new PostActivityStarter(this.context);
    }
    if ((this.context instanceof Activity))
    {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      return new PostActivityStarter(this.context);
    }
    // A context that is not an Activity cannot receive a result, so requestCode goes unused and
    // the activity is started plainly.
    if (Build.VERSION.SDK_INT >= 16)
    {
      this.context.startActivity(this.intent, this.lastOptions);
      return new PostActivityStarter(this.context);
    }
    this.context.startActivity(this.intent);
    return new PostActivityStarter(this.context);
  }

  /**
   * Writes the given value under the "hasBind" key.
   */
  public final MailSafetyActivity_$IntentBuilder_ withHasBind(boolean hasBind)
  {
    return super.extra("hasBind", hasBind);
  }
}
