/*
 * AndroidAnnotations subclass that sets up AppCategoryActivity. onCreate registers the view
 * listener, sets app and reads the mode extra, then lets the parent build the Dagger graph.
 * setContentView then fires onViewChanged, which binds the toolbar and calls setupViews. That
 * order makes the graph exist before the fragment is added.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of AppCategoryActivity that reads the mode extra, sets the layout and binds the
 * toolbar, then sets up the screen.
 */
public final class AppCategoryActivity_ extends AppCategoryActivity implements OnViewChangedListener {

  /**
   * Shared with the intent builder's mode method.
   */
  public static final String EXTRA_MODE = "mode";

  /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
   *  android's final generic findViewById doesn't implement HasViews.findViewById. */
  private final HasViews viewFinder_ = new HasViews() {
    @Override
    public View findViewById(int id) {
      return AppCategoryActivity_.this.findViewById(id);
    }
  };

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier so registrations made during init and the parent's
    // onCreate attach to it, then restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    // Must precede the parent onCreate, which reads app to build the graph and relies on mode
    // already being loaded.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the parent onCreate, so the graph exists when setupViews adds the fragment.
    setContentView(R.layout.app_category_activity_giftcat);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    app = MyApplication_.getInstance();
    loadExtras();
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so each call rebinds the toolbar and runs setupViews
    // again.
    notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged(viewFinder_);
  }

  public static AppCategoryActivity_$IntentBuilder_ intent(Context context) {
    return new AppCategoryActivity_$IntentBuilder_(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    setupViews();
  }

  /** An absent extra leaves mode as it was. */
  private void loadExtras() {
    Bundle extras = getIntent().getExtras();
    // getExtras is null when the intent carries no extras.
    if (extras != null && extras.containsKey(EXTRA_MODE)) {
      mode = extras.getInt(EXTRA_MODE);
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    // Only mode is refreshed; the title and fragment stay as they are until setupViews runs again.
    super.setIntent(newIntent);
    loadExtras();
  }
}
