/*
 * Full-screen screenshot viewer that receives a list of image URLs and a starting URL as extras.
 * It shows the images in a ViewPager above a row of dot indicators and keeps the highlighted dot
 * in step with the selected page. onCreate injects dependencies from the application object graph
 * extended with ScreenShotPreviewModule. initViews then builds the pager adapter, selects the
 * starting page and creates one dot per URL.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.R;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.screen_preview_activity)
public class ScreenShotPreviewActivity extends BaseSherlockFragmentActivity
		implements OnPageChangeListener {

	/**
	 * Filled during onCreate through ScreenShotPreviewActivity$$InjectAdapter; the pager adapter
	 * reads these fields directly.
	 */
	@Inject ImageLoader imageLoader;
	@Inject @Named("screenshot") DisplayImageOptions displayOptions;
	@Inject SimpleImageLoadingListener loadingListener;

	@ViewById ViewPager viewPager;
	@ViewById LinearLayout indicatorLayout;

	/**
	 * initViews calls indexOf on this list and iterates it, so it must be non-null there even
	 * though the adapter treats null as empty.
	 */
	@Extra ArrayList<String> imageUrls;
	@Extra String currentImageUrl;

	private ScreenShotPreviewActivity$ImageViewAdapter adapter;
	private int currentPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		((MyApplication) getApplication()).getObjectGraph()
				.plus(new ScreenShotPreviewModule(this)).inject(this);
	}

	/**
	 * Runs once the annotated views are bound, so viewPager and indicatorLayout are available
	 * here.
	 */
	@AfterViews
	final void initViews() {
		adapter = new ScreenShotPreviewActivity$ImageViewAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// indexOf returns -1 when currentImageUrl is absent or null, and that case is clamped to
		// page 0. For example, with URLs [a, b, c] and current c the pager opens at 2.
		currentPosition = imageUrls.indexOf(currentImageUrl);
		currentPosition = currentPosition < 0 ? 0 : currentPosition;
		viewPager.setCurrentItem(currentPosition);

		// Clearing first keeps repeated calls from adding a second set of dots.
		indicatorLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Left and right margins of 5dp each keep the dots apart.
		params.setMargins(getIndicatorMargin(), 0, getIndicatorMargin(), 0);
		for (String url : imageUrls) {
			ImageView indicator = new ImageView(this);
			indicator.setLayoutParams(params);
			// The first highlight is chosen by URL equality, while onPageSelected highlights by
			// index. A repeated URL lights several dots, and a starting URL that is not found
			// lights none even though page 0 is shown.
			if (url.equals(currentImageUrl)) {
				indicator.setImageResource(R.drawable.indicator_current);
			} else {
				indicator.setImageResource(R.drawable.indicator_others);
			}
			indicatorLayout.addView(indicator);
		}
	}
	
	private void initPager() {
		adapter = new ScreenShotPreviewActivity$ImageViewAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
	}
	
	private void setCurrentPage() {
		currentPosition = imageUrls.indexOf(currentImageUrl);
		currentPosition = currentPosition < 0 ? 0 : currentPosition;
		viewPager.setCurrentItem(currentPosition);
	}

	private void createIndicators() {
		indicatorLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(getIndicatorMargin(), 0, getIndicatorMargin(), 0);
		for (String url : imageUrls) {
			ImageView indicator = new ImageView(this);
			indicator.setLayoutParams(params);
			if (url.equals(currentImageUrl)) {
				indicator.setImageResource(R.drawable.indicator_current);
			} else {
				indicator.setImageResource(R.drawable.indicator_others);
			}
			indicatorLayout.addView(indicator);
		}
	}
	
	/**
	 * Converts 5dp to pixels with rounding: density 2.0 gives 10.5, truncated to 10, and density
	 * 1.5 gives 8.
	 */
	private int getIndicatorMargin() {
		float density = getResources().getDisplayMetrics().density;
		float unitFloat = density * 5 + 0.5f;
		return (int) unitFloat; 
	}
	
	/**
	 * Every dot is reset each time, so only the dot at position keeps the current drawable.
	 */
	private void highlightIndicator(int position) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			if (position == i) {
				((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.indicator_current);
			} else {
				((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.indicator_others);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Only selection changes update the dots; the scroll callbacks above do nothing.
	 */
	@Override
	public void onPageSelected(int position) {
		highlightIndicator(position);
	}
}
