/*
 * Builds the Intent that opens the board list activity and starts it from a Context, a framework
 * Fragment or a support Fragment, so that a result goes back to whichever caller made the builder.
 * The fragment constructors take their Context from the fragment's activity, so the fragment must
 * be attached when the builder is made. type() stores the list type extra that the activity reads
 * on creation.
 */
package com.brivivan.android.pc.ui.market.board;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CoterieBoardListActivity_$IntentBuilder_ extends ActivityIntentBuilder<CoterieBoardListActivity_$IntentBuilder_>
{
    /**
     * At most one of the two fragment fields is set, by the matching constructor; both stay null
     * for the Context constructor.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public CoterieBoardListActivity_$IntentBuilder_(Context context)
    {
        super(context, CoterieBoardListActivity_.class);
    }

    public CoterieBoardListActivity_$IntentBuilder_(Fragment fragment_)
    {
        super(fragment_.getActivity(), CoterieBoardListActivity_.class);
        this.fragment_ = fragment_;
    }

    public CoterieBoardListActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment_)
    {
        super(supportFragment_.getActivity(), CoterieBoardListActivity_.class);
        this.supportFragment_ = supportFragment_;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
        // Picks the starter in this order: support fragment, then framework fragment, then an
        // Activity context. A plain Context can't receive a result, so it just starts the activity
        // and the request code is dropped.
        if (this.supportFragment_ != null)
            this.supportFragment_.startActivityForResult(this.intent, requestCode);
        else if (this.fragment_ != null)
            this.fragment_.startActivityForResult(this.intent, requestCode);
        else
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    /**
     * Stored under the key "type", the same key as EXTRA_TYPE, which loadExtras reads into
     * listType.
     */
    public final CoterieBoardListActivity_$IntentBuilder_ type(int type)
    {
        return super.extra("type", type);
    }
}
