/*
 * Pager adapter that shows one full-size ImageView per URL in the owning activity's imageUrls
 * list. Images load through the activity's injected loader, options and listener, and a tap on any
 * page finishes the activity. The page object is the ImageView itself, so isViewFromObject
 * compares by identity.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ScreenShotPreviewActivity$ImageViewAdapter extends PagerAdapter
{
  final ScreenShotPreviewActivity activity;
  /**
   * -1 is MATCH_PARENT; one instance is shared by every page.
   */
  ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

  public ScreenShotPreviewActivity$ImageViewAdapter(ScreenShotPreviewActivity activity)
  {
    this.activity = activity;
  }

  public int getCount()
  {
    // A missing URL list yields an empty pager instead of a NullPointerException.
    if (this.activity.imageUrls == null)
      return 0;
    return this.activity.imageUrls.size();
  }

  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // The object is the ImageView returned by instantiateItem for this position.
    container.removeView((ImageView)object);
  }

  public Object instantiateItem(ViewGroup container, int position)
  {
    ImageView imageView = new ImageView(this.activity);
    imageView.setLayoutParams(this.layoutParams);
    // Reads the activity's injected fields, so injection must finish before the pager requests
    // pages.
    this.activity.imageLoader.displayImage(this.activity.imageUrls.get(position), imageView, this.activity.displayOptions, this.activity.loadingListener);
    container.addView(imageView);
    imageView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        ScreenShotPreviewActivity$ImageViewAdapter.this.activity.finish();
      }
    });
    return imageView;
  }

  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
