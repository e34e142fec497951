/*
 * Shows a list of image URLs passed as extras in a pager, opening at a chosen URL, with a row of
 * indicator images under it. onCreate extends the application's object graph with
 * ScreenShotPreviewModule to inject the loader, display options and listener. Once the views are
 * bound, init builds the adapter, picks the starting page and adds one indicator per URL.
 * onPageSelected then keeps the indicator row in step with the page shown.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewModule;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903119)
public class WeChatPreViewActivity extends BaseSherlockFragmentActivity
  implements ViewPager.OnPageChangeListener
{

  @Inject
  ImageLoader imageLoader;

  @Inject
  @Named("screenshot")
  DisplayImageOptions displayOptions;

  @Inject
  SimpleImageLoadingListener imageListener;

  @ViewById
  ViewPager viewPager;

  @ViewById
  LinearLayout indicatorLayout;

  @Extra
  String extraCurrentUrl;

  @Extra
  ArrayList<String> extraImageUrlList;
  /**
   * Index into extraImageUrlList of the page to open on; 0 when the chosen URL is not in the list.
   */
  private int currentIndex = 0;
  private WeChatPreViewActivity$ImageViewAdapter adapter;

  @AfterViews
  final void init()
  {
    this.adapter = new WeChatPreViewActivity$ImageViewAdapter(this);
    this.viewPager.setAdapter(this.adapter);
    this.viewPager.setOnPageChangeListener(this);
    // indexOf gives -1 when extraCurrentUrl is not in the list or is null, and that case falls
    // back to the first page; for [a, b, c] and b the pager opens at 1.
    this.currentIndex = this.extraImageUrlList.indexOf(this.extraCurrentUrl);
    if (this.currentIndex < 0)
      this.currentIndex = 0;
    this.viewPager.setCurrentItem(this.currentIndex);
    this.indicatorLayout.removeAllViews();
    // One wrap-content params object with side margins is reused for every indicator.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    layoutParams.setMargins(getIndicatorMargin(), 0, getIndicatorMargin(), 0);
    Iterator<String> iterator = this.extraImageUrlList.iterator();
    while (iterator.hasNext())
    {
      String url = iterator.next();
      ImageView indicator = new ImageView(this);
      indicator.setLayoutParams(layoutParams);
      // Each entry equal to extraCurrentUrl gets the selected image and all others the plain one.
      if (url.equals(this.extraCurrentUrl))
        indicator.setImageResource(2130837674);
      else
        indicator.setImageResource(2130837673);
      this.indicatorLayout.addView(indicator);
    }
  }

  /**
   * Repeats the indicator-building steps of init on their own.
   */
  private void initIndicators()
  {
    this.indicatorLayout.removeAllViews();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    layoutParams.setMargins(getIndicatorMargin(), 0, getIndicatorMargin(), 0);
    Iterator<String> iterator = this.extraImageUrlList.iterator();
    while (iterator.hasNext())
    {
      String url = iterator.next();
      ImageView indicator = new ImageView(this);
      indicator.setLayoutParams(layoutParams);
      if (url.equals(this.extraCurrentUrl))
        indicator.setImageResource(2130837674);
      else
        indicator.setImageResource(2130837673);
      this.indicatorLayout.addView(indicator);
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window setup and injection follow super.onCreate but come before WeChatPreViewActivity_ sets
    // the layout, so init and the adapter find the loader, options and listener already set.
    requestWindowFeature(1L);
    ((MyApplication)getApplication()).getObjectGraph().plus(new ScreenShotPreviewModule(this)).inject(this);
  }

  // 5dp converted to pixels
  private int getIndicatorMargin()
  {
    // Adding 0.5 rounds to the nearest pixel: density 1.5 gives 8.0, so 8, and density 2.0 gives
    // 10.5, so 10.
    return (int)(0.5F + 5.0F * getResources().getDisplayMetrics().density);
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    // Walks every indicator and marks only the one at position as selected; a position past the
    // last indicator leaves all of them plain. With four indicators and position 2, children 0, 1
    // and 3 get the plain image.
    for (int k = 0; ; k++)
    {
      if (k >= this.indicatorLayout.getChildCount())
        return;
      if (position == k)
        ((ImageView)this.indicatorLayout.getChildAt(k)).setImageResource(2130837674);
      else
        ((ImageView)this.indicatorLayout.getChildAt(k)).setImageResource(2130837673);
    }
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  private void initPager()
  {
    this.adapter = new WeChatPreViewActivity$ImageViewAdapter(this);
    this.viewPager.setAdapter(this.adapter);
    this.viewPager.setOnPageChangeListener(this);
  }

  /**
   * Repeats the start-page choice of init, with the same fallback to 0.
   */
  private void restoreCurrentIndex()
  {
    this.currentIndex = this.extraImageUrlList.indexOf(this.extraCurrentUrl);
    if (this.currentIndex < 0)
      this.currentIndex = 0;
    this.viewPager.setCurrentItem(this.currentIndex);
  }

  private void selectIndicator(int position)
  {
    for (int k = 0; ; k++)
    {
      if (k >= this.indicatorLayout.getChildCount())
        return;
      if (position == k)
        ((ImageView)this.indicatorLayout.getChildAt(k)).setImageResource(2130837674);
      else
        ((ImageView)this.indicatorLayout.getChildAt(k)).setImageResource(2130837673);
    }
  }
}
