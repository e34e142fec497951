/*
 * Fluent builder for the intent that opens the preview activity, created from a Context, a
 * platform Fragment or a support Fragment. pictures and picture store the URL list and the
 * selected URL under the extra keys that the activity reads back in injectExtras. startForResult
 * launches through whichever source the builder came from, preferring a support fragment, then a
 * platform fragment, then an Activity context.
 */
package com.brivivan.android.pc.ui.market.image;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ThreadPicturePreviewActivity_$IntentBuilder_ extends ActivityIntentBuilder<ThreadPicturePreviewActivity_$IntentBuilder_> {
    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public ThreadPicturePreviewActivity_$IntentBuilder_(Context context) {
        super(context, ThreadPicturePreviewActivity_.class);
    }

    public ThreadPicturePreviewActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), ThreadPicturePreviewActivity_.class);
        this.fragment_ = fragment;
    }

    public ThreadPicturePreviewActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ThreadPicturePreviewActivity_.class);
        this.supportFragment_ = fragment;
    }

    /**
     * Starting from a fragment delivers the result to that fragment's onActivityResult instead of
     * to the host activity's.
     */
    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (this.supportFragment_ != null) {
            this.supportFragment_.startActivityForResult(this.intent, requestCode);
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
        if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
        if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A plain Context cannot receive a result, so the request code is dropped and the activity
      // is simply started.
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    public final ThreadPicturePreviewActivity_$IntentBuilder_ pictures(List<String> pictures) {
        // The cast requires a Serializable list such as ArrayList; any other list throws
        // ClassCastException here.
        return super.extra("extraPics", (Serializable) pictures);
    }

    public final ThreadPicturePreviewActivity_$IntentBuilder_ picture(String picture) {
        return super.extra("extraPic", picture);
    }
}
