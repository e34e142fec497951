/*
 * Image-loading listener that drives the fragment's two loading indicators. When loading starts,
 * the loading text is shown. When loading completes, fails or is cancelled, both the progress bar
 * and the loading text are hidden, so the photo view is left uncovered.
 */
package com.brivivan.android.pc.ui.market.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PictureItemFragment$1 extends SimpleImageLoadingListener
{
  final PictureItemFragment fragment;

  PictureItemFragment$1(PictureItemFragment pictureItemFragment)
  {
    this.fragment = pictureItemFragment;
  }

  @Override
  public final void onLoadingCancelled(String imageUri, View view) {
    this.fragment.progressBar.setVisibility(View.GONE);
    this.fragment.loadingText.setVisibility(View.GONE);
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    this.fragment.progressBar.setVisibility(View.GONE);
    this.fragment.loadingText.setVisibility(View.GONE);
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    this.fragment.progressBar.setVisibility(View.GONE);
    this.fragment.loadingText.setVisibility(View.GONE);
  }

  /**
   * The progress bar is left alone here; the progress listener shows it once byte counts arrive.
   */
  @Override
  public final void onLoadingStarted(String imageUri, View view) {
    this.fragment.loadingText.setVisibility(View.VISIBLE);
  }
}
