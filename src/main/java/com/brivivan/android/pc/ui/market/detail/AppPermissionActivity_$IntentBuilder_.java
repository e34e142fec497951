/*
 * Builds the intent that opens AppPermissionActivity_ and starts it from a context, a platform
 * fragment or a support fragment. The constructor used decides which caller startForResult uses.
 * setPermission stores the description under the key that the activity's loadExtras reads.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AppPermissionActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppPermissionActivity_$IntentBuilder_> {

    /**
     * Only the field that matches the constructor is set; both stay null for a builder made from a
     * context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AppPermissionActivity_$IntentBuilder_(Context context) {
        super(context, AppPermissionActivity_.class);
    }

    public AppPermissionActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AppPermissionActivity_.class);
        this.fragment = fragment;
    }

    public AppPermissionActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), AppPermissionActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment, then the context. The
        // options bundle is not passed on the support fragment path.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The fragment overload with options exists only from Jelly Bean on; older devices
                // drop lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // ActivityCompat accepts the options bundle on every API level, so no version
                // check is needed on this path.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A plain context cannot return a result, so the request code is ignored and
                    // the activity is just started.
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
     * The key must match EXTRA_PERMISSION in AppPermissionActivity_, or permission stays null in
     * the activity.
     */
    public final AppPermissionActivity_$IntentBuilder_ setPermission(String permission) {
        return super.extra("extraPermission", permission);
    }

}
