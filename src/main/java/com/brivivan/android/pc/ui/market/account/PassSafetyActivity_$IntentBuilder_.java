/*
 * Builds and launches the intent that opens PassSafetyActivity_, carrying an account name and a
 * bind flag as extras through the fluent ActivityIntentBuilder base. A builder is made from a
 * Context, a platform Fragment or a support Fragment, and the fragment forms keep that fragment so
 * the result returns to it. startForResult picks the launcher in priority order: support fragment,
 * then platform fragment, then the context.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class PassSafetyActivity_$IntentBuilder_ extends ActivityIntentBuilder<PassSafetyActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by the matching constructor; both stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PassSafetyActivity_$IntentBuilder_(Context context)
    {
        super(context, PassSafetyActivity_.class);
    }

    public PassSafetyActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), PassSafetyActivity_.class);
        this.fragment = fragment;
    }

    public PassSafetyActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), PassSafetyActivity_.class);
        supportFragment = fragment;
    }

    public final PassSafetyActivity_$IntentBuilder_ setAccount(String account)
    {
        // The extra keys here must match ACCOUNT_EXTRA and HAS_BIND_EXTRA, which readIntentExtras
        // looks up in the activity.
        return super.extra("account", account);
    }

    public final PassSafetyActivity_$IntentBuilder_ setHasBind(boolean hasBind)
    {
        return super.extra("hasBind", hasBind);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode)
    {
// Each branch breaks out of this block, so exactly one launch call runs.
label0:
        {
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, requestCode);
                break label0;
            }
            if (fragment != null)
            {
                // The platform Fragment only takes an options Bundle from API 16 on, so older
                // devices drop lastOptions.
                if (android.os.Build.VERSION.SDK_INT >= 16)
                {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                    break label0;
                }
                fragment.startActivityForResult(intent, requestCode);
                break label0;
            }
            if (context instanceof Activity)
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
                break label0;
            }
            // A plain non-Activity context cannot receive results, so requestCode is not used on
            // this path.
            if (android.os.Build.VERSION.SDK_INT >= 16)
            {
                context.startActivity(intent, lastOptions);
            } else
            {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }
}
