/*
 * Fluent builder for the intent that opens AppCategoryActivity_: mode sets the extra, and
 * startForResult launches it from whatever context was given.
 */
package com.brivivan.android.pc.ui.market.category;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Starts AppCategoryActivity_ with its mode (2 = games, else apps).
 */
public class AppCategoryActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppCategoryActivity_$IntentBuilder_> {

  public AppCategoryActivity_$IntentBuilder_(Context context) {
    super(context, AppCategoryActivity_.class);
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    // From an Activity the result is routed back with requestCode; from any other context a plain
    // start is used and requestCode is ignored.
    if (context instanceof Activity) {
      ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }

  public AppCategoryActivity_$IntentBuilder_ mode(int mode) {
    // The key is the one loadExtras reads, so the value lands in the activity's mode field.
    return super.extra(AppCategoryActivity_.EXTRA_MODE, mode);
  }
}
