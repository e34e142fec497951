/*
 * Builds and launches an Intent that opens H5WebBrowserActivity_, optionally carrying a URL extra.
 * A caller creates the builder from a Context, a platform Fragment or a support Fragment, may
 * chain setUrl, and then starts the activity. startForResult chooses the launching component in a
 * fixed order: the support fragment first, then the platform fragment, then the context. The
 * result goes back to whichever component launched the activity.
 */
package com.brivivan.android.pc.ui.market.web;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class H5WebBrowserActivity_$IntentBuilder_
        extends ActivityIntentBuilder<H5WebBrowserActivity_$IntentBuilder_>
{

    /**
     * Stays null unless the builder was made from a platform Fragment; a non-null value sends the
     * launch through that fragment so it gets the result.
     */
    private Fragment fragment;
    /**
     * Stays null unless the builder was made from a support Fragment; it is checked before the
     * platform fragment in startForResult.
     */
    private android.support.v4.app.Fragment supportFragment;

    public H5WebBrowserActivity_$IntentBuilder_(Context context)
    {
        super(context, H5WebBrowserActivity_.class);
    }

    public H5WebBrowserActivity_$IntentBuilder_(Fragment fragment)
    {
        // The Intent is built against the fragment's host activity, and the fragment itself is
        // kept so the result returns to it.
        super(fragment.getActivity(), H5WebBrowserActivity_.class);
        this.fragment = fragment;
    }

    public H5WebBrowserActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
        super(supportFragment.getActivity(), H5WebBrowserActivity_.class);
        this.supportFragment = supportFragment;
    }

    /**
     * ======================== Override
     */
    @Override
    public final PostActivityStarter startForResult(int requestCode)
    {
        // This path passes no options, so any lastOptions set on the builder are dropped when
        // launching from a support fragment.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                // Fragment.startActivityForResult with an options Bundle exists only from API 16
                // on, so older devices launch without the options.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity can deliver a result; ActivityCompat does its own API-level
                // check on the options.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A plain Context cannot return a result, so requestCode is ignored here and
                    // the activity is only started.
                    if (Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }

                }
            }
        }
        // Wraps the builder's context for any follow-up call after the launch.
        return new PostActivityStarter(context);
    }

    /**
     * ======================== Extras
     */
    public final H5WebBrowserActivity_$IntentBuilder_ setUrl(String url)
    {
        // Stores the URL under the key "url", the same key that readUrlFromIntent reads, and
        // returns this builder for chaining.
        return super.extra("url", url);
    }

}
