/*
 * Builds the Intent that opens MobileSafetyActivity_ and starts it from whatever caller the
 * builder was created with. Each constructor records a Context, a framework Fragment or a support
 * Fragment. startForResult picks the launch call from those in a fixed order. The hasBind value
 * set here travels as an intent extra, and the activity's loadExtras reads it back.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MobileSafetyActivity_$IntentBuilder_ extends ActivityIntentBuilder<MobileSafetyActivity_$IntentBuilder_>
{
  /**
   * Only the Fragment constructors set these, one each; with the Context constructor both stay
   * null and the context decides how to launch.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MobileSafetyActivity_$IntentBuilder_(Context context)
  {
    super(context, MobileSafetyActivity_.class);
  }

  public MobileSafetyActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MobileSafetyActivity_.class);
    this.fragment = fragment;
  }

  public MobileSafetyActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), MobileSafetyActivity_.class);
    this.supportFragment = fragment;
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // The support fragment is tried first, then the framework fragment, so the result goes back to
    // the fragment's own onActivityResult rather than its host activity.
    if (this.supportFragment != null)
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
    {
      // The options-Bundle overload exists only from API 16; below that, lastOptions is dropped.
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
   * The key "hasBind" must match HAS_BIND_EXTRA, which the activity's loadExtras reads.
   */
  public final MobileSafetyActivity_$IntentBuilder_ hasBind(boolean hasBind)
  {
    return super.extra("hasBind", hasBind);
  }

  private MobileSafetyActivity_$IntentBuilder_ hasPass(boolean hasPass)
  {
    return super.extra("hasPass", hasPass);
  }
}
