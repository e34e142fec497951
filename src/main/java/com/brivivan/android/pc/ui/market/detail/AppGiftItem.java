/*
 * Shows one gift as a row with an icon, a title and a text, and opens that gift's detail screen
 * when the title area or the detail area is tapped. bind must run before any click, because both
 * click handlers open the detail for the bound gift's id.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.item_appgift)
public class AppGiftItem extends LinearLayout  {

    @ViewById
    ImageView iconView;

    @ViewById
    TextView titleView;

    @ViewById
    TextView contentView;

    /**
     * Not set in this class; imageLoader, displayOptions and imageLoadingListener must be assigned
     * before bind, which passes all three to displayImage.
     */
    ImageLoader imageLoader;

    DisplayImageOptions displayOptions;

    SimpleImageLoadingListener imageLoadingListener;

    /**
     * Context used to start the detail activity; it must be set before a click reaches
     * openGiftDetail.
     */
    Activity activity;

    private Gift gift;

    Logger logger = Logger.getLogger(AppGiftItem.class.getSimpleName());

    public AppGiftItem(Context context) {
        super(context);
    }

    public AppGiftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Gift gift) {
            this.gift = gift;
            titleView.setText(gift.title);
            contentView.setText(gift.content);

            // Stays null when the gift has no icon, and that null URI is still passed to the
            // loader.
            String uri = null;
            if (gift.appicon != null) {
                uri = gift.appicon;
            }
            imageLoader.displayImage(uri, iconView, displayOptions, imageLoadingListener);
    }

    @Click
    final void onTitleClicked() {
        openGiftDetail();
    }

    @Click
    final void onDetailClicked() {
        openGiftDetail();
    }

    private void openGiftDetail() {
        // Passes only the gift id as an extra; the detail screen gets no other gift field from
        // this row.
        GiftDetailActivity_.intent(activity).extraId(gift.id).start();
    }
}
