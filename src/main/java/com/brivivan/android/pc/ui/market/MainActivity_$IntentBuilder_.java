/*
 * Builds the Intent that starts MainActivity_ and launches it for a result. The launch goes
 * through the support Fragment when the builder was made from one, so the result returns to that
 * fragment; otherwise it goes through the context.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MainActivity_$IntentBuilder_
  extends ActivityIntentBuilder<MainActivity_$IntentBuilder_>
{

  private Fragment fragmentSupport_;

  public MainActivity_$IntentBuilder_(Context context) {
    super(context, MainActivity_.class);
  }

  public MainActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), MainActivity_.class);
    fragmentSupport_ = fragment;
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    if (fragmentSupport_!= null) {
      fragmentSupport_.startActivityForResult(intent, requestCode);
    } else if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity can't receive results, so the activity is only started
      // and requestCode is dropped.
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }

}
