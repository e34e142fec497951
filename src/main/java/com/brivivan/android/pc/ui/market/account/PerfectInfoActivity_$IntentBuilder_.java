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

  public PerfectInfoActivity_$IntentBuilder_(Context paramContext)
  {
    super(paramContext, PerfectInfoActivity_.class);
  }

  public PerfectInfoActivity_$IntentBuilder_(Fragment paramFragment)
  {
    // The context comes from the fragment's activity, so the fragment must already be attached.
    super(paramFragment.getActivity(), PerfectInfoActivity_.class);
    this.fragment = paramFragment;
  }

  public PerfectInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment paramFragment)
  {
    super(paramFragment.getActivity(), PerfectInfoActivity_.class);
    this.supportFragment = paramFragment;
  }

  @Override
  public final PostActivityStarter startForResult(int paramInt)
  {
    // A support fragment takes precedence, then a platform fragment, then an Activity context, so
    // the result goes to the most specific caller.
    if (this.supportFragment != null)
      this.supportFragment.startActivityForResult(this.intent, paramInt);
    else if (this.fragment != null)
    {
      // The options bundle is passed only on API 16 and later, where that overload exists; older
      // versions drop the options.
      if (Build.VERSION.SDK_INT >= 16)
        this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
      else
        this.fragment.startActivityForResult(this.intent, paramInt);
    }
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
    else if (Build.VERSION.SDK_INT >= 16)
      this.context.startActivity(this.intent, this.lastOptions);
    else
      this.context.startActivity(this.intent);
    return new PostActivityStarter(this.context);
  }

  public final PerfectInfoActivity_$IntentBuilder_ withUser(ThirdPartUser paramThirdPartUser)
  {
    return super.extra("user", paramThirdPartUser);
  }

  public final PerfectInfoActivity_$IntentBuilder_ withType(int paramInt)
  {
    return super.extra("type", paramInt);
  }

  /**
   * The uid extra is read into token by readExtras.
   */
  private PerfectInfoActivity_$IntentBuilder_ withUid(String paramString)
  {
    return super.extra("uid", paramString);
  }
}
