/*
 * Builds the intent that opens AboutActivity_ and starts it from a context, a framework fragment
 * or a support fragment. The constructor used decides which object launches the activity in
 * startForResult, so the result returns to that caller.
 */
package com.brivivan.android.pc.ui.market.about;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AboutActivity_$IntentBuilder_ extends ActivityIntentBuilder<AboutActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AboutActivity_$IntentBuilder_(Context context) {
        super(context, AboutActivity_.class);
    }

    public AboutActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        this.fragment_ = fragment;
    }

    public AboutActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Checked in this order: support fragment, framework fragment, activity, plain context. Launch
     * options are passed only on API 16 and up, where the options overloads exist. A non-activity
     * context starts the intent without the request code, so no result can come back.
     */
    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            }
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
        // The returned starter wraps the launching context, whichever branch ran.
        return new PostActivityStarter(this.context);
    }
}
