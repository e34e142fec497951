/*
 * Photo-tap listener that finishes the hosting activity whenever the picture is tapped; the tap
 * coordinates are ignored.
 */
package com.brivivan.android.pc.ui.market.image;

import uk.co.senab.photoview.PhotoViewAttacher;

class PictureItemFragment$3
  implements PhotoViewAttacher.OnPhotoTapListener
{
  final PictureItemFragment fragment;

  PictureItemFragment$3(PictureItemFragment pictureItemFragment)
  {
    this.fragment = pictureItemFragment;
  }

  @Override
  public final void onPhotoTap(android.view.View view, float x, float y) {
    this.fragment.getActivity().finish();
  }
}
