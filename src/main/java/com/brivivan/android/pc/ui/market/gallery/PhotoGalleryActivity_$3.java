/*
 * Closes the gallery by calling the activity's finish method whenever the view it is attached to
 * is clicked.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.view.View;

class PhotoGalleryActivity_$3 implements View.OnClickListener {
  final PhotoGalleryActivity_ activity;

  PhotoGalleryActivity_$3(PhotoGalleryActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
