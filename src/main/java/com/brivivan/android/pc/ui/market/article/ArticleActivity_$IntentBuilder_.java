/*
 * Builds the Intent that opens ArticleActivity_, with chained setters that store its extras under
 * the same keys ArticleActivity_ reads back. The constructors record the launching context and,
 * when given one, the calling fragment. startForResult sends the request through the support
 * fragment, then the framework fragment, then the context itself, so the result reaches whoever
 * started it.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ArticleActivity_$IntentBuilder_ extends ActivityIntentBuilder<ArticleActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment supportFragment_;

  public ArticleActivity_$IntentBuilder_(Context context)
  {
    super(context, ArticleActivity_.class);
  }

  public ArticleActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ArticleActivity_.class);
    this.supportFragment_ = fragment;
  }

  public ArticleActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ArticleActivity_.class);
    this.fragment_ = fragment;
  }

  @Override
  public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
    // When both fragment fields are null the builder came from a plain Context and falls through
    // to the context branches.
    if (this.supportFragment_ != null)
      this.supportFragment_.startActivityForResult(this.intent, requestCode);
    else if (this.fragment_ != null)
      this.fragment_.startActivityForResult(this.intent, requestCode);
    else
      if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A non-Activity context cannot get a result back, so the request code is lost and the
      // activity just starts.
      context.startActivity(intent, lastOptions);
    }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

  /**
   * The key must equal TITLE_NAME_EXTRA in ArticleActivity_; a null title is stored and read back
   * as null, which leaves the default title.
   */
  public final ArticleActivity_$IntentBuilder_ titleName(String titleName)
  {
    return super.extra("titleName", titleName);
  }

  private ArticleActivity_$IntentBuilder_ withType(String type) {
    return super.extra("type", type);
  }

  /**
   * Takes no argument, so it can only set true; when it is never called the extra is absent and
   * the activity keeps its field at false.
   */
  public final ArticleActivity_$IntentBuilder_ isFromDetail() {
    return super.extra("isFromDetail", true);
  }

  /**
   * The key must equal PACKAGE_NAME_EXTRA, which loadExtras reads with getString.
   */
  public final ArticleActivity_$IntentBuilder_ packageName(String packageName) {
    return super.extra("packageName", packageName);
  }
}
