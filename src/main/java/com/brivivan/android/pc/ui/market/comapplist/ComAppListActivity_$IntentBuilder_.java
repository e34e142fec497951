/*
 * Builds the Intent that starts ComAppListActivity_ and puts the title, from, pkg and id extras
 * into it under the keys that ComAppListActivity_.loadExtras reads back. The builder remembers
 * whether it was created from a Context, a framework Fragment or a support Fragment, and
 * startForResult picks the matching launch call, so a result is delivered to the fragment when one
 * was given.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Builder for creating an {@link android.content.Intent} to start the
 * {@link com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_ ComAppListActivity_}.
 */
public class ComAppListActivity_$IntentBuilder_ extends ActivityIntentBuilder<ComAppListActivity_$IntentBuilder_> {


  /**
   * Set only by the framework-Fragment constructor; its presence routes startForResult through
   * that fragment.
   */
  private Fragment fragment_;
  /**
   * Set only by the support-Fragment constructor; startForResult checks it first.
   */
  private android.support.v4.app.Fragment supportFragment_;

  public ComAppListActivity_$IntentBuilder_(Context context) {
    super(context, ComAppListActivity_.class);
  }

  /**
   * The fragment must already be attached, because its host activity becomes the builder's
   * context.
   */
  public ComAppListActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), ComAppListActivity_.class);
    fragment_ = fragment;
  }

  public ComAppListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), ComAppListActivity_.class);
    supportFragment_ = fragment;
  }

  /**
   * Tries the support fragment, then the framework fragment, then the context. Example: a builder
   * made from a plain Context that is an Activity launches through ActivityCompat, so the result
   * returns to that activity under requestCode.
   */
  @Override public PostActivityStarter startForResult(int requestCode) {
    if (supportFragment_!= null) {
      // The support-fragment call passes no launch options, so options stored in lastOptions are
      // ignored on this path.
      supportFragment_.startActivityForResult(intent, requestCode);
    } else {
      if (fragment_!= null) {
        // The framework overload that takes an options Bundle exists only from API level 16, so
        // older devices launch without options.
        if (Build.VERSION.SDK_INT >= 16) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment_.startActivityForResult(intent, requestCode);
        }
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // A non-Activity context cannot receive a result, so this branch starts the activity
          // normally and requestCode is dropped.
          if (Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, lastOptions);
          } else {
            context.startActivity(intent);
          }
        }
      }
    }
    // Returned for chaining after the launch, bound to the builder's context.
    return (new PostActivityStarter(context));
  }

  /**
   * Each setter stores one extra under the same literal key that ComAppListActivity_ declares as a
   * constant and reads in loadExtras.
   */
  public ComAppListActivity_$IntentBuilder_ title(String title) {
    return super.extra("extTitle", title);
  }

  public ComAppListActivity_$IntentBuilder_ from(String from) {
    return super.extra("extFrom", from);
  }

  public ComAppListActivity_$IntentBuilder_ pkg(String pkg) {
    return super.extra("extPkg", pkg);
  }

  /**
   * Example: pkg("a").id(5) leaves "extPkg" mapped to "a" and "extId" mapped to the int 5 in the
   * intent.
   */
  public ComAppListActivity_$IntentBuilder_ id(int id) {
    return super.extra("extId", id);
  }

}
