/*
 * Builds the intent that starts CenterActivity_, storing appName and packageName under the keys
 * that CenterActivity_.injectExtras reads back. It is created from a Context or a Fragment.
 * startForResult sends the result to the fragment when one was given, otherwise to an Activity
 * context; a plain context just starts the activity with no result.
 */
package com.brivivan.android.pc.ui.market.center;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class CenterActivity_$IntentBuilder_ extends ActivityIntentBuilder<CenterActivity_$IntentBuilder_> {
    private Fragment fragment_;

    public CenterActivity_$IntentBuilder_(Context context) {
        super(context, CenterActivity_.class);
    }

    public CenterActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's activity serves as the context, while the fragment is kept so that
        // results go back to it.
        super(fragment.getActivity(), CenterActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-activity context cannot receive a result, so the request code is dropped
                // on this path.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
    }

    public final CenterActivity_$IntentBuilder_ appName(String appName) {
        // The key must equal EXTRA_APP_NAME in CenterActivity_, or injectExtras will not find the
        // value.
        return super.extra("extraAppName", appName);
    }

    public final CenterActivity_$IntentBuilder_ packageName(String packageName) {
        return super.extra("extraPackageName", packageName);
    }

}
