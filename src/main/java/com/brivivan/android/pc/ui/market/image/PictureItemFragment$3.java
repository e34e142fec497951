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

  /**
   * Closes the host activity on any tap on the photo.
   */
  @Override
  public final void a() {
    this.fragment.getActivity().finish();
  }
}
