/*
 * Click listener that PictureItemFragment_ attaches to the close view; each click calls
 * onCloseClicked, which finishes the activity.
 */
package com.brivivan.android.pc.ui.market.image;

import android.view.View;

class PictureItemFragment_$1
  implements View.OnClickListener
{
  final PictureItemFragment_ fragment;

  PictureItemFragment_$1(PictureItemFragment_ pictureItemFragment)
  {
    this.fragment = pictureItemFragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.onCloseClicked();
  }
}
