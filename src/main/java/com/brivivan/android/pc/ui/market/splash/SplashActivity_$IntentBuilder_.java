/*
 * Builds an intent for SplashActivity_ from a Context, a framework Fragment or a support Fragment.
 * startForResult then launches it through whichever of these the builder was made with.
 */
package com.brivivan.android.pc.ui.market.splash;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class SplashActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SplashActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public SplashActivity_$IntentBuilder_(Context context) {
        super(context, SplashActivity_.class);
    }

    public SplashActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SplashActivity_.class);
        this.fragment = fragment;
    }

    public SplashActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), SplashActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // The support fragment is checked first, then the framework fragment, then the context.
        // Framework fragments receive launch options only on API 16 and later; below that, the
        // options are dropped.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // An Activity context goes through ActivityCompat to get a result. Any other
                // context just starts the activity, with options only on API 16 and later, and
                // cannot receive a result.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
        return new PostActivityStarter(context);
    }

}
