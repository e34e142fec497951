/*
 * Header view for a coterie list. It shows the coterie icon with a blurred copy behind it, a
 * colored line giving today's and total thread counts, and up to five top items that open a web
 * page or a thread when tapped. setActivity must be called first, because it injects the loader,
 * options and blur provider and supplies the activity used for strings and navigation.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.components.imageblur.ImageBlurTask;
import com.brivivan.android.pc.storage.beans.CoterieDetail;
import com.brivivan.android.pc.storage.beans.CoterieTopItem;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;
import com.brivivan.android.pc.ui.market.web.WebBrowserActivity_;

import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.coterie_list_headerview)
public class CoterieListHeaderView extends LinearLayout {

	Logger logger = Logger.getLogger(CoterieListHeaderView.class.getSimpleName());

	public CoterieListHeaderView(Context context) {
		super(context);
	}

	public CoterieListHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Inject
	public ImageLoader imageLoader;

	@Inject
	@Named("coterie")
	public DisplayImageOptions displayOptions;

	@Inject
	public Provider<ImageBlurTask> blurTaskProvider;

	CoterieListActivity activity;

	@ViewById
    ImageView icon;

	@ViewById
    ImageView blurBackground;

	@ViewById
    TextView threadsText;

	@ViewById
    LinearLayout topItemsContainer;
	
	public void setActivity(CoterieListActivity activity){
		this.activity = activity;
		// Injection goes through the object that the activity's getActionText returns. Until this
		// runs, the @Inject fields are null and showDetail only prints the resulting exception.
		this.activity.getActionText().inject(this);
	}

	public void showDetail(CoterieDetail detail) {
		try {
			// A task is taken from the provider on each call and run on the icon URL, with
			// blurBackground as its target.
			ImageBlurTask imageBlurTask = blurTaskProvider.get();
            imageBlurTask.setImageView(blurBackground);
            imageBlurTask.execute(detail.Icon);
			imageLoader.displayImage(detail.Icon, icon, displayOptions);
			String src = String.format(
				activity.getString(R.string.market_thread_list_threads_today), 
				detail.ThreadsToday, detail.Threads);
			SpannableString spanStr = new SpannableString(src);
			ForegroundColorSpan spanRed = new ForegroundColorSpan(Color.parseColor("#f04e37"));
			ForegroundColorSpan spanBlue = new ForegroundColorSpan(Color.parseColor("#f04e37"));
			// The first span runs from just after the first full-width colon up to the last
			// occurrence of the sub string. The second runs from just after the last full-width
			// colon to the end. With "today：12, total：340" and the sub string ", total", the spans
			// cover "12" and "340". If the sub string is absent, the end index is -1, setSpan
			// throws, and the catch leaves threadsText unchanged.
			spanStr.setSpan(spanRed, src.indexOf("：") + 1, src.lastIndexOf(activity.getString(R.string.market_thread_list_threads_today_sub)),
					   Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			spanStr.setSpan(spanBlue, src.lastIndexOf("：") + 1, src.length(),
					   Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			threadsText.setText(spanStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showTopItems(List<CoterieTopItem> list) {
		// Item i fills child i of topItemsContainer, so the container must hold at least as many
		// CoterieTopItemView children as the list has items.
		for (int i = 0; i < list.size(); i++) {
			final CoterieTopItem item = list.get(i);
			CoterieTopItemView itemView = (CoterieTopItemView)
                    topItemsContainer.getChildAt(i);
			itemView.setVisibility(View.VISIBLE);
			String title = item.Title;
			itemView.titleView.setText(title);
			itemView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// 2 opens the URI in the browser, 16 opens the thread with that id
					switch (item.Type) {
					case 2:
						WebBrowserActivity_.intent(activity).setUrl(URLDecoder.decode(item.Uri)).start();
						break;
					case 16:
						ThreadDetailActivity_.intentBuilder(activity).threadId(Integer.valueOf(item.Uri)).start();
						break;
					default:
						break;
					}
				}
			});
		}
		// Hides the slots from index 4 down to list.size(). With three items, children 4 and 3 are
		// hidden and 0 to 2 stay visible; an empty list hides all five.
		if (list.size() < 5) {
			for (int i = 4; i > list.size() - 1; i--) {
				CoterieTopItemView itemView = (CoterieTopItemView)
                        topItemsContainer.getChildAt(i);
				itemView.setVisibility(View.GONE);
			}
		}
	}
}
