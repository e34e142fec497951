/*
 * Builds the intent that opens AppDetailMoreInfoActivity_ and starts it from a context, a platform
 * fragment or a support fragment. The constructor used decides which caller startForResult goes
 * through. setContent stores the text under the same key the activity reads back in loadExtras.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AppDetailMoreInfoActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppDetailMoreInfoActivity_$IntentBuilder_> {

    /**
     * At most one of these two fields is set, by the matching constructor; both stay null when the
     * builder is made from a plain context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AppDetailMoreInfoActivity_$IntentBuilder_(Context context) {
        super(context, AppDetailMoreInfoActivity_.class);
    }

    public AppDetailMoreInfoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AppDetailMoreInfoActivity_.class);
        this.fragment = fragment;
    }

    public AppDetailMoreInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), AppDetailMoreInfoActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // Callers are tried in order: support fragment, then platform fragment, then the context.
        // The support fragment path never passes lastOptions.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The fragment overload that takes an options bundle only exists from Jelly Bean
                // on, so older devices start without lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // dropped here and the activity is simply started.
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

    /**
     * The key must match EXTRA_CONTENT in AppDetailMoreInfoActivity_; if they differ, loadExtras
     * finds no key and content stays null.
     */
    public final AppDetailMoreInfoActivity_$IntentBuilder_ setContent(String content) {
        return super.extra("exContent", content);
    }

}
