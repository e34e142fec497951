/*
 * Builds and fires the intent that opens RegisterActivity_, from either a Context or a support
 * Fragment. When built from a fragment, startForResult sends the request through that fragment so
 * the fragment's own onActivityResult receives the answer. Otherwise the context decides how the
 * activity starts.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterActivity_$IntentBuilder_ extends ActivityIntentBuilder<RegisterActivity_$IntentBuilder_>
{

    private Fragment fragment_;

    public RegisterActivity_$IntentBuilder_(Context context)
    {
        super(context, RegisterActivity_.class);
    }

    public RegisterActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), RegisterActivity_.class);
        fragment_ = fragment;
    }

    /**
     * A context that is not an Activity can only use startActivity, so the request code is dropped
     * on that path and no result comes back; every path returns a PostActivityStarter built on the
     * context.
     */
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
        if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        } else
        {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
