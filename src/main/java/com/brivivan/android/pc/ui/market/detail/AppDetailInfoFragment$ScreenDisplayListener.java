/*
 * Image-loader callback for screenshot thumbnails that resizes each view to a fixed on-screen
 * height before it shows the loaded bitmap.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AppDetailInfoFragment$ScreenDisplayListener extends SimpleImageLoadingListener {
   final AppDetailInfoFragment fragment;

   AppDetailInfoFragment$ScreenDisplayListener(AppDetailInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      // When the bitmap is null, this listener leaves the view exactly as the loader left it.
      if(bitmap != null) {
         // Scale the screenshot to a fixed height of 200dp, keeping its aspect ratio.
         ImageView imageView = (ImageView)view;
         float density = this.fragment.activity.getResources().getDisplayMetrics().density;
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         // Example: with density 2.0, 200*2.0+0.5 = 400.5 truncates to 400 px. A 480x800 bitmap
         // then gets a width of 480*400/800 = 240, keeping its 3:5 ratio.
         int destHeight = (int)(density * 200.0F + 0.5F);
         int destWidth = width * destHeight / height;
         imageView.setLayoutParams(new LinearLayout.LayoutParams(destWidth, destHeight));
         imageView.setImageBitmap(bitmap);
      }

   }
}
