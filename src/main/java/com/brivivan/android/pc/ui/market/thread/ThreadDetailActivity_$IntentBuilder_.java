/*
 * Builds the intent that opens ThreadDetailActivity_, carrying threadId as an extra. The activity
 * can be started from a context, a framework fragment or a support fragment.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ThreadDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ThreadDetailActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ThreadDetailActivity_$IntentBuilder_(Context context) {
        super(context, ThreadDetailActivity_.class);
    }

    public ThreadDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ThreadDetailActivity_.class);
        this.fragment = fragment;
    }

    public ThreadDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ThreadDetailActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    /**
     * Stores the id under the same key that ThreadDetailActivity_ reads back in loadExtras.
     */
    public final ThreadDetailActivity_$IntentBuilder_ threadId(int threadId) {
        return super.extra("extraThreadId", threadId);
    }

}
