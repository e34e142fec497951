package com.brivivan.android.pc.ui.market.center;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for CenterActivity_ using the same extra keys its injectExtras reads.
 */
public class CenterActivity_$IntentBuilder_ extends ActivityIntentBuilder<CenterActivity_$IntentBuilder_> {
    private Fragment fragment_;

    public CenterActivity_$IntentBuilder_(Context context) {
        super(context, CenterActivity_.class);
    }

    /**
     * Keeps the fragment so results from startForResult return to it rather than to its activity.
     */
    public CenterActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CenterActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public final void startForResult(int requestCode) {
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public final CenterActivity_$IntentBuilder_ appName(String appName) {
        // The key must stay equal to EXTRA_APP_NAME in CenterActivity_ or the extra is never read.
        return super.extra("extraAppName", appName);
    }

    public final CenterActivity_$IntentBuilder_ packageName(String packageName) {
        return super.extra("extraPackageName", packageName);
    }

}
