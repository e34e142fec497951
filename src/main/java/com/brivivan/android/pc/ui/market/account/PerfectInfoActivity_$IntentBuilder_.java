/*
 * Builds the intent that launches PerfectInfoActivity_ and starts it from a context, a framework
 * fragment or a support fragment. The with methods store extras under the keys that readExtras
 * reads back. startForResult then picks the launcher that matches how the builder was made. It
 * returns a PostActivityStarter over the context.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.garlator.sharelogin.base.ThirdPartUser;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class PerfectInfoActivity_$IntentBuilder_ extends ActivityIntentBuilder<PerfectInfoActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public PerfectInfoActivity_$IntentBuilder_(Context context)
  {
    super(context, PerfectInfoActivity_.class);
  }

  public PerfectInfoActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), PerfectInfoActivity_.class);
    this.fragment = fragment;
  }

  public PerfectInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
  {
    super(supportFragment.getActivity(), PerfectInfoActivity_.class);
    this.supportFragment = supportFragment;
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // The order is support fragment, then framework fragment, then the context itself. Each
    // constructor sets at most one of the two fragment fields.
    if (this.supportFragment != null)
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
    {
      // lastOptions is passed only on API 16 and later; older versions get the call without
      // options.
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

  /**
   * The key "user" is read back into thirdPartUser, "type" into loginType and "uid" into token.
   */
  public final PerfectInfoActivity_$IntentBuilder_ withUser(ThirdPartUser user)
  {
    return super.extra("user", user);
  }

  public final PerfectInfoActivity_$IntentBuilder_ withType(int type)
  {
    return super.extra("type", type);
  }

  private PerfectInfoActivity_$IntentBuilder_ withUid(String uid)
  {
    return super.extra("uid", uid);
  }
}
