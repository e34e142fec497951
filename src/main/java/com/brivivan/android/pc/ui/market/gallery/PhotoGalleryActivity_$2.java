/*
 * Forwards each click on the view it is attached to into the gallery activity's confirmSelection
 * method.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.view.View;

class PhotoGalleryActivity_$2 implements View.OnClickListener {
  final PhotoGalleryActivity_ activity;

  PhotoGalleryActivity_$2(PhotoGalleryActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmSelection();
  }
}
