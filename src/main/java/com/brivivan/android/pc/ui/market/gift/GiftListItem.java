/*
 * Shows one gift as a list row with an icon, title, remaining count and text, inflated from
 * list_gift_item. The hosting context must be a GiftActivity, because init casts it and uses its
 * object graph to inject userStorage. bind stores the gift and fills the views, and openDetail
 * opens the detail screen for that gift's id.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.list_gift_item)
public class GiftListItem extends LinearLayout {
	public static Logger logger = Logger.getLogger("GiftListItem");
	@ViewById
	public SimpleDraweeView imageView;
	@ViewById
	public TextView titleView, countView, contentView;
	public GiftActivity activity;
	public Gift gift;
	@Inject
	public UserStorage userStorage;

	public GiftListItem(Context context) {
		super(context);
	}

	public GiftListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@AfterViews
	private void init() {
		activity = (GiftActivity) getContext();
		activity.getObjectGraph().inject(this);
	}

	private void bind(Gift gift) {
		this.gift = gift;
		// The icon is set only for a non-empty URL; otherwise the view keeps its current image.
		if (!TextUtils.isEmpty(gift.appicon))
				imageView.setImageURI(Uri.parse(gift.appicon));
		titleView.setText(gift.title);
		// Example: with remainCount 3 and allcount 10, the text is the gift_left_count label
		// followed by 3/10.
		countView.setText(getResources().getString(R.string.gift_left_count) + gift.remainCount + "/" + gift.allcount);
		contentView.setText(gift.content);
	}

	@Click
	private void openDetail() {
		// Relies on gift having been set by bind; the scale-in and fade-out pair replaces the
		// default activity transition.
		GiftDetailActivity_.intent(activity).extraId(gift.id).start();
		activity.overridePendingTransition(R.anim.scale_in, R.anim.fade_out);
	}
}
