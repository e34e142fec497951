/*
 * Subclass of ArticleActivity that copies intent extras into its fields and signals view changes
 * whenever a layout is set. onCreate loads the extras before super.onCreate, so the superclass
 * already sees title, type, flag and package name when it builds its fragment. setIntent reloads
 * them when the intent is replaced. The public static intent factory returns the matching builder,
 * whose keys equal the constants here.
 */
package com.brivivan.android.pc.ui.market.article;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleActivity_
  extends ArticleActivity
  {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ArticleActivity_.this.findViewById(id);
        }
    };

  /**
   * These names must stay equal to the literals in loadExtras and in the builder's setters; a
   * rename has to change all three places.
   */
  public static final String TITLE_NAME_EXTRA = "titleName";
  public static final String TYPE_EXTRA = "type";
  public static final String IS_FROM_DETAIL_EXTRA = "isFromDetail";
  public static final String PACKAGE_NAME_EXTRA = "packageName";
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapped in around super.onCreate and restored afterward, so listeners registered while the
    // superclass creates itself attach to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    // Must come before super.onCreate, which reads titleName, type, isFromDetail and packageName
    // to set the title and build the fragment.
    loadExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_fragment_container);
  }

  private void initExtras() {
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each overload fires notifyViewChanged with viewFinder_, so lookups go through this
    // activity's findViewById.
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  public static ArticleActivity_$IntentBuilder_ intent(Context context) {
    return new ArticleActivity_$IntentBuilder_(context);
  }

  private static ArticleActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new ArticleActivity_$IntentBuilder_(fragment);
  }

  private static ArticleActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ArticleActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // keyCode 4 is KEYCODE_BACK; only on SDK versions below 5 does a first press go to
    // onBackPressed, and the event is still passed to the superclass.
    if ((android.os.Build.VERSION.SDK_INT < 5) && 
      (keyCode == 4) && 
      (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    // Only keys that are present are copied, so missing extras leave fields as they were (null or
    // false on a new activity), and a null bundle changes nothing.
    if (extras_ != null) {
      if (extras_.containsKey("titleName"))
        this.titleName = extras_.getString("titleName");
      if (extras_.containsKey("type"))
        this.type = extras_.getString("type");
      if (extras_.containsKey("isFromDetail"))
        this.isFromDetail = extras_.getBoolean("isFromDetail");
      if (extras_.containsKey("packageName"))
        this.packageName = extras_.getString("packageName");
    }
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    // Reloading keeps the fields in step with the new intent; nothing here rebuilds the fragment
    // already shown.
    super.setIntent(newIntent);
    loadExtras();
  }
}
