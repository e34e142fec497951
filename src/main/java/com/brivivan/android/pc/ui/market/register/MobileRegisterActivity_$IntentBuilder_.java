/*
 * Builds and launches the intent that opens MobileRegisterActivity_. The caller can be a plain
 * context, a platform fragment or a support fragment. startForResult routes the launch through the
 * support fragment first, then the platform fragment, then an Activity context, so the result
 * returns to whoever created the builder.
 */
package com.brivivan.android.pc.ui.market.register;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MobileRegisterActivity_$IntentBuilder_ extends ActivityIntentBuilder<MobileRegisterActivity_$IntentBuilder_>
{

    /**
     * The matching constructor sets at most one of these, and both stay null for the context
     * constructor.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public MobileRegisterActivity_$IntentBuilder_(Context context)
    {
        super(context, MobileRegisterActivity_.class);
    }

    public MobileRegisterActivity_$IntentBuilder_(Fragment fragment)
    {
        // The hosting activity becomes the intent's context, while the fragment is kept so that it
        // receives the result.
        super(fragment.getActivity(), MobileRegisterActivity_.class);
        fragment_ = fragment;
    }

    public MobileRegisterActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), MobileRegisterActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public final PostActivityStarter startForResult(int i)
    {
        if (supportFragment_ != null)
        {
            supportFragment_.startActivityForResult(intent, i);
        } else
        if (fragment_ != null)
        {
            // The options bundle is passed only from API 16 on, the first level whose
            // Fragment.startActivityForResult accepts one.
            if (android.os.Build.VERSION.SDK_INT >= 16)
            {
                fragment_.startActivityForResult(intent, i, lastOptions);
            } else
            {
                fragment_.startActivityForResult(intent, i);
            }
        } else
        if (context instanceof Activity)
        {
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        } else
        if (android.os.Build.VERSION.SDK_INT >= 16)
        {
            // A context that is not an Activity cannot receive a result, so request code i is
            // dropped and the activity is just started.
            context.startActivity(intent, lastOptions);
        } else
        {
            context.startActivity(intent);
        }
        return new PostActivityStarter(context);
    }
}
