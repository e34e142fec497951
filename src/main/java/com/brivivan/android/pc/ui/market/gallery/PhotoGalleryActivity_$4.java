/*
 * Forwards each click on the view it is attached to into the gallery activity's toggleFolderPopup
 * method, and does nothing more.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.view.View;

class PhotoGalleryActivity_$4 implements View.OnClickListener {
  final PhotoGalleryActivity_ activity;

  PhotoGalleryActivity_$4(PhotoGalleryActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.toggleFolderPopup();
  }
}
