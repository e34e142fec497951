/*
 * Pages the activity's image URL list into a ViewPager, one ImageView per page, loaded through the
 * activity's injected image loader; tapping an image closes the activity.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class WeChatPreViewActivity$ImageViewAdapter extends PagerAdapter
{
  final WeChatPreViewActivity activity;
  /**
   * -1 by -1 is MATCH_PARENT in both directions, shared by every page.
   */
  ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

  public WeChatPreViewActivity$ImageViewAdapter(WeChatPreViewActivity activity)
  {
    this.activity = activity;
  }

  public int getCount()
  {
    // A null list counts as zero pages.
    return this.activity.extraImageUrlList == null ? 0 : this.activity.extraImageUrlList.size();
  }

  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((ImageView)object);
  }

  public Object instantiateItem(ViewGroup container, int position)
  {
    // Lowercased only for the suffix test, so .GIF and .gif match alike; the loader still gets the
    // URL in its original case.
    String url = this.activity.extraImageUrlList.get(position).toLowerCase();
    ImageView imageView;
    // GIF images are not shown
    if (url.endsWith(".gif"))
    {
      imageView = null;
    }
    else
    {
      imageView = new ImageView(this.activity);
      imageView.setLayoutParams(this.layoutParams);
      this.activity.imageLoader.displayImage(this.activity.extraImageUrlList.get(position), imageView, this.activity.displayOptions, this.activity.imageListener);
      container.addView(imageView);
      imageView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          WeChatPreViewActivity$ImageViewAdapter.this.activity.finish();
        }
      });
    }
    return imageView;
  }

  public boolean isViewFromObject(View view, Object object)
  {
    // Pages are keyed by the ImageView itself, which is what instantiateItem returns.
    return view == object;
  }
}
