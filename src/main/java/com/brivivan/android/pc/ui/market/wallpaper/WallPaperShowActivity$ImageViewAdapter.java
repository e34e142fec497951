/*
 * Pager adapter that shows the activity's pageItems as ImageViews, one per page, each loaded from
 * the item's Thumb URL through the activity's injected image loader and options. It reads the
 * activity's list directly, so getCount follows the list as loadMore grows it.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class WallPaperShowActivity$ImageViewAdapter extends PagerAdapter
{
  final WallPaperShowActivity activity;
  /**
   * -1 is MATCH_PARENT, so every page fills the pager in both directions; this one instance is
   * shared by all pages.
   */
  ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

  public WallPaperShowActivity$ImageViewAdapter(WallPaperShowActivity activity)
  {
    this.activity = activity;
  }

  public void destroyItem(ViewGroup container, int position, Object object)
  {
    ImageView imageView = (ImageView)object;
    if (imageView != null)
    {
      // Only a BitmapDrawable is read; a missing drawable or one of another kind is skipped.
      if (imageView.getDrawable() instanceof BitmapDrawable)
      {
        BitmapDrawable drawable = (BitmapDrawable)imageView.getDrawable();
        drawable.getBitmap();
      }
    }
    container.removeView(imageView);
  }

  public int getCount()
  {
    return this.activity.pageItems.size();
  }

  public Object instantiateItem(ViewGroup container, int position)
  {
    ImageView imageView = new ImageView(this.activity);
    imageView.setLayoutParams(this.layoutParams);
    this.activity.imageLoader.displayImage(this.activity.pageItems.get(position).Thumb, imageView, this.activity.displayOptions);
    container.addView(imageView);
    // load the next page when the second to last item is shown
    if (position == -2 + this.activity.pageItems.size())
      this.activity.loadMore(this.activity.pageNumber);
    imageView.setOnClickListener(new WallPaperShowActivity$ImageViewAdapter$1(this, position));
    return imageView;
  }

  public boolean isViewFromObject(View view, Object object)
  {
    // instantiateItem returns the ImageView itself as the page key, so an identity check is
    // enough.
    return view == object;
  }
}
