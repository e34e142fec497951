/*
 * Progress listener that replaces the loading text with the circular progress bar and sets the bar
 * to the percentage loaded so far.
 */
package com.brivivan.android.pc.ui.market.image;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PictureItemFragment$2
  implements ImageLoadingProgressListener
{
  final PictureItemFragment fragment;

  PictureItemFragment$2(PictureItemFragment pictureItemFragment)
  {
    this.fragment = pictureItemFragment;
  }

  @Override
  public final void onProgressUpdate(String imageUri, android.view.View view, int current, int total) {
    this.fragment.loadingText.setVisibility(View.GONE);
    this.fragment.progressBar.setVisibility(View.VISIBLE);
    // Float arithmetic avoids integer truncation; for example 300 of 1200 gives 25, and 1 of 3
    // gives 33.3, rounded to 33.
    this.fragment.progressBar.setProgress(Math.round(100.0F * current / total));
  }
}
