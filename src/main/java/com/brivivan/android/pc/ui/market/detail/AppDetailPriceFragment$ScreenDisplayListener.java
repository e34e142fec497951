/*
 * Image loading listener for screenshot thumbnails: once a picture loads, it is scaled down
 * through the fragment's scaleBitmap and set on the target ImageView.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AppDetailPriceFragment$ScreenDisplayListener extends SimpleImageLoadingListener {
    final AppDetailPriceFragment fragment;

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            bitmap = fragment.scaleBitmap(bitmap);
            // scaleBitmap returns null when decoding runs out of memory; the view then stays as
            // the image loader left it.
            if (bitmap != null) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
    }

    AppDetailPriceFragment$ScreenDisplayListener(AppDetailPriceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
