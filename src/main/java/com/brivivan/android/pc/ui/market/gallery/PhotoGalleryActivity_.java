/*
 * Sets up the gallery screen on top of PhotoGalleryActivity: onCreate creates prefs, reads the
 * selected-image extra and then sets the layout. Every setContentView overload notifies
 * viewChangedNotifier_, which calls onViewChanged with viewFinder_. onViewChanged binds the view
 * fields, hooks up four click listeners and finally calls initViews. The static intent method
 * returns the builder that writes the extra this class reads.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CoteriePrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoGalleryActivity_
  extends PhotoGalleryActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return PhotoGalleryActivity_.this.findViewById(id);
        }
    }


  /**
   * Shared with the builder's putSelectImages; both sides must use this same key, or the selection
   * never arrives.
   */
  public static final String SELECT_IMAGES_KEY = "selectImages";
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Installing this instance's notifier first makes the static register call add this listener
    // to it. The previous notifier is restored after super.onCreate, before any content view is
    // set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    prefs = new CoteriePrefs_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Reads extras before the views are bound, so initViews sees the initial selection.
    loadSelectImages();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate, so onViewChanged and initViews run with prefs
    // and initialSelection already in place.
    setContentView(R.layout.market_photo_gallery_layout);
  }

  private void initialize() {
    prefs = new CoteriePrefs_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadSelectImages();
  }

  @Override
  public final void setContentView(int layoutResID) {
    // Notifies after the superclass has set the hierarchy, so findViewById can already see it.
    // Each further call rebinds the fields and attaches new listeners.
    super.setContentView(layoutResID);
    viewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  /**
   * Example: intent(ctx).putSelectImages(paths).startForResult(code) opens the gallery with paths
   * as its initialSelection.
   */
  public static PhotoGalleryActivity_$IntentBuilder_ intent(Context context) {
    return new PhotoGalleryActivity_$IntentBuilder_(context);
  }

  private static PhotoGalleryActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
    return new PhotoGalleryActivity_$IntentBuilder_(fragment);
  }

  private static PhotoGalleryActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new PhotoGalleryActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    // These casts assume the layout's widget types. A missing id leaves the field null; the null
    // checks below only guard the listener setup.
    imageGrid = ((GridView) hasViews.findViewById(R.id.photo_gridview));
    titleView = ((TextView) hasViews.findViewById(R.id.textView_hint));
    confirmButton = ((Button) hasViews.findViewById(R.id.button_save));
    anchorView = ((RelativeLayout) hasViews.findViewById(R.id.rl_hint));
    {
      View actionView = hasViews.findViewById(R.id.rl_action);
      View topParentView = hasViews.findViewById(R.id.rl_top_parent);
      View picGroupView = hasViews.findViewById(R.id.lin_pic_group);
      // The three views used only for clicks are looked up locally and skipped when absent, so a
      // layout without one still loads.
      if (actionView != null) {
        actionView.setOnClickListener(new PhotoGalleryActivity_$1(this));
      }
      if (confirmButton != null) {
        confirmButton.setOnClickListener(new PhotoGalleryActivity_$2(this));
      }
      if (topParentView != null) {
        topParentView.setOnClickListener(new PhotoGalleryActivity_$3(this));
      }
      if (picGroupView != null) {
        picGroupView.setOnClickListener(new PhotoGalleryActivity_$4(this));
      }
      // Runs last, so initViews finds every bound field and listener already in place.
      initViews();
    }
  }

  /**
   * Re-reading extras keeps initialSelection in step with a replacement intent.
   */
  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadSelectImages();
  }

  private void loadSelectImages() {
    // A missing key leaves initialSelection unchanged rather than clearing it.
    Bundle extras_ = getIntent().getExtras();
    // With no extras bundle the field also keeps its value; a key that is present but mapped to
    // null does set initialSelection to null.
    if (extras_ != null) {
      if (extras_.containsKey(SELECT_IMAGES_KEY)) {
        initialSelection = extras_.getStringArrayList(SELECT_IMAGES_KEY);
      }
    }
  }

}
