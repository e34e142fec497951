/*
 * Builds and launches an intent for MainActivity_ from a Context, a framework Fragment or a
 * support Fragment. The constructor that is used decides which fragment, if any, is recorded.
 * startForResult then picks who starts the activity from that, so the result returns to that
 * fragment or activity.
 */
package com.brivivan.android.pc.ui.market.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MainActivity_$IntentBuilder_
        extends ActivityIntentBuilder<MainActivity_$IntentBuilder_> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MainActivity_$IntentBuilder_(Context context) {
        super(context, MainActivity_.class);
    }

    /**
     * The fragment's activity serves as the context, and the fragment is kept so that it receives
     * the result.
     */
    public MainActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        this.fragment = fragment;
    }

    public MainActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        this.supportFragment = fragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // The support fragment is checked first; its call passes no lastOptions.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment != null) {
            // Start calls that take an options bundle need API 16, so older versions start without
            // lastOptions.
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment.startActivityForResult(this.intent, requestCode);
            }
        } else if ((this.context instanceof Activity)) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
        return new PostActivityStarter(this.context);
    }
}
