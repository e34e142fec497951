/*
 * Builds intents that start RankListActivity_ and carries the "from" value as an extra. Built from
 * a fragment, it starts the activity through that fragment so results come back there; otherwise
 * it uses the context.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class RankListActivity_$IntentBuilder_ extends ActivityIntentBuilder<RankListActivity_$IntentBuilder_> {
    private Fragment fragment_;

    public RankListActivity_$IntentBuilder_(Context context) {
        super(context, RankListActivity_.class);
    }

    public RankListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RankListActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // A fragment comes first so the result returns to it. An Activity context goes through
        // ActivityCompat, which passes options where the platform supports them. A plain context
        // cannot receive a result, so it just starts the activity.
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else if (context instanceof android.app.Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

    public RankListActivity_$IntentBuilder_ from(String from) {
        // The key must equal RankListActivity_.EXTRA_FROM, which loadExtras reads.
        return super.extra("extraFrom", from);
    }

}
