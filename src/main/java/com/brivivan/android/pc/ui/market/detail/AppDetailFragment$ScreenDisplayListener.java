/*
 * Image-loader callback for screenshot thumbnails. When a bitmap arrives, the fragment rescales it
 * to a fixed display height and it is set on the target view, which must be an ImageView or the
 * cast throws.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AppDetailFragment$ScreenDisplayListener extends
		SimpleImageLoadingListener {
	final AppDetailFragment fragment;

	AppDetailFragment$ScreenDisplayListener(AppDetailFragment f) {
		fragment = f;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			Bitmap bm = this.fragment.scaleBitmap(loadedImage);
			// scaleBitmap returns null after an OutOfMemoryError, and in that case this listener
			// leaves the view untouched.
			if (bm != null) {
				ImageView imageView = (ImageView) view;
				imageView.setImageBitmap(bm);
			}
		}
	}
}
