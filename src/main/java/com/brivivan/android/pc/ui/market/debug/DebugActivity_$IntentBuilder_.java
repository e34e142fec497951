/*
 * Builds the Intent that starts DebugActivity_ and launches it from a Context, a framework
 * Fragment or a support Fragment, so that a result, when asked for, is delivered to the right
 * caller.
 */
package com.brivivan.android.pc.ui.market.debug;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class DebugActivity_$IntentBuilder_ extends ActivityIntentBuilder<DebugActivity_$IntentBuilder_> {


  /**
   * At most one of these fragment fields is set, according to which constructor was used.
   */
  private Fragment fragment_;
  private android.support.v4.app.Fragment supportFragment_;

  public DebugActivity_$IntentBuilder_(Context context) {
    super(context, DebugActivity_.class);
  }

  public DebugActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), DebugActivity_.class);
    fragment_ = fragment;
  }

  public DebugActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), DebugActivity_.class);
    supportFragment_ = fragment;
  }

  /**
   * The checks run in order: support fragment, then framework fragment, then the context.
   */
  @Override public PostActivityStarter startForResult(int requestCode) {
    if (supportFragment_!= null) {
      supportFragment_.startActivityForResult(intent, requestCode);
    } else {
      if (fragment_!= null) {
        // The framework fragment accepts launch options only from API level 16, so older devices
        // launch without them.
        if (Build.VERSION.SDK_INT >= 16) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment_.startActivityForResult(intent, requestCode);
        }
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // A context that is not an Activity cannot receive a result, so this branch starts the
          // activity normally and requestCode is ignored.
          if (Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, lastOptions);
          } else {
            context.startActivity(intent);
          }
        }
      }
    }
    return (new PostActivityStarter(context));
  }

}
