/*
 * Builds the Intent that opens the article detail screen and starts it. The string extras "url"
 * and "titleName" are set through the fluent setters, and startForResult launches from the origin
 * the builder was created with, so the result returns to that fragment or activity.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ArticleDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<ArticleDetailActivity_$IntentBuilder_> {

    /**
     * At most one of fragment and supportFragment is set, by whichever constructor was used; both
     * stay null when the builder is made from a Context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ArticleDetailActivity_$IntentBuilder_(Context context) {
        super(context, ArticleDetailActivity_.class);
    }

    public ArticleDetailActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment must already be attached, because its activity becomes the context the
        // intent is built from.
        super(fragment.getActivity(), ArticleDetailActivity_.class);
        this.fragment = fragment;
    }

    public ArticleDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ArticleDetailActivity_.class);
        this.supportFragment = fragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // The origin is picked in this order: support fragment, then platform fragment, then an
        // Activity context. A plain Context cannot receive a result, so it only starts the
        // activity and requestCode is dropped.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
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
     * The key matches ArticleDetailActivity_.URL_EXTRA, which readExtras looks up.
     */
    public final ArticleDetailActivity_$IntentBuilder_ url(String url) {
        return super.extra("url", url);
    }

    public final ArticleDetailActivity_$IntentBuilder_ titleName(String titleName) {
        return super.extra("titleName", titleName);
    }

}
