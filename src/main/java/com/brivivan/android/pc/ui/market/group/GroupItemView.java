/*
 * A row view that shows one CoterieGroupItem: its title, the last thread title, an icon fetched
 * through ImageLoader, and a thread-count line with the numbers coloured. The generated subclass
 * binds the child views. The caller must assign imageLoader, displayOptions, loadingListener and
 * activity before calling setGroupItem. A click on the row records an analytics event and opens
 * CoterieListActivity for the stored item.
 */
package com.brivivan.android.pc.ui.market.group;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.beans.CoterieGroupItem;
import com.brivivan.android.pc.ui.market.coteries.CoterieListActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(com.brivivan.android.pc.R.layout.view_group_item)
public class GroupItemView extends RelativeLayout {

	@ViewById
	TextView titleView, threadStatsView, lastThreadView;
	
	@ViewById
	ImageView iconView;

	public ImageLoader imageLoader;
	
	public DisplayImageOptions displayOptions;
	
	public SimpleImageLoadingListener loadingListener;
	
	public Activity activity;
	
	public UmengHelper umengHelper;
	
	private CoterieGroupItem groupItem;
	
	public GroupItemView(Context context) {
		super(context);
	}

	public GroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * A null item is ignored, leaving the previous text, icon and stored item in place.
	 */
	public final void setGroupItem(CoterieGroupItem groupItem) {
		if (groupItem != null) {
			this.groupItem = groupItem;
			
			titleView.setText(groupItem.Title);
			lastThreadView.setText(groupItem.LastThreadTitle);
			imageLoader.displayImage(groupItem.Icon, iconView, displayOptions, loadingListener);
			
			// The format string receives the today count first and the total second; the span
			// offsets below depend on that order.
			String sourceText = String.format(activity.getString(com.brivivan.android.pc.R.string.market_thread_list_threads_today), groupItem.ThreadsToday, groupItem.Threads);
			SpannableString spanText = new SpannableString(sourceText);
			
			// Two span objects are needed because a span instance can sit only once in a
			// Spannable; setting the same object again would move it.
			ForegroundColorSpan todaySpan = new ForegroundColorSpan(Color.parseColor("#f04e37"));
			ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.parseColor("#f04e37"));
			
			// Colours the today count, from just after the first full-width colon '：' up to the
			// last occurrence of the _sub string. If there is no colon, indexOf gives -1 and the
			// span starts at 0.
			spanText.setSpan(todaySpan, 
					sourceText.indexOf("：") + 1, 
					sourceText.lastIndexOf(activity.getString(com.brivivan.android.pc.R.string.market_thread_list_threads_today_sub)), 
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			
			// Colours everything after the last full-width colon to the end of the text, so the
			// total has to be the final part of the formatted string.
			spanText.setSpan(countSpan, 
					sourceText.lastIndexOf("：") + 1, 
					sourceText.length(), 
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			
			threadStatsView.setText(spanText);
		}
	}
	
	
	/**
	 * Uses the item stored by setGroupItem; the coterie id and name sent to the next screen come
	 * from it.
	 */
	@Click
	final void onItemClick() {
		UmengHelper.trackCircleTopicClick(activity, groupItem.Title);
		
		CoterieListActivity_.intent(activity)
			.coterieId(groupItem.Id)
			.coterieName(groupItem.Title)
			.start();
	}

}
