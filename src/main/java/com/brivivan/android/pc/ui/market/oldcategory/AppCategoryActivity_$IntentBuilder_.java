/*
 * Builds an Intent aimed at AppCategoryActivity_ and launches it from either a Context or a
 * support Fragment. setType writes the "type" extra that the activity reads back in loadExtras.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AppCategoryActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppCategoryActivity_$IntentBuilder_> {

    private Fragment fragment;

    public AppCategoryActivity_$IntentBuilder_(Context context) {
      super(context, AppCategoryActivity_.class);
    }

    /**
     * Takes its Context from the fragment's activity, so the fragment must be attached when this
     * constructor is called.
     */
    public AppCategoryActivity_$IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), AppCategoryActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The fragment is checked first so the result returns to the fragment. A context that is not
      // an Activity cannot receive results, so that branch starts the activity plainly and
      // requestCode goes unused.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof android.app.Activity) {
        android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    public AppCategoryActivity_$IntentBuilder_ setType(String type) {
      return super.extra("type", type);
    }

  }
