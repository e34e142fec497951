/*
 * List row for a board: bindItem loads the item's banner, sets its title and makes the row open
 * the board detail screen. imageLoader, imageOptions and activity are plain public fields that
 * must be set before bindItem runs, since it uses all three. Topic items and ordinary boards
 * differ in title format, label visibility and the type passed to the detail screen.
 */
package com.brivivan.android.pc.ui.market.board;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.CoterieBoardItem;
import com.brivivan.android.pc.storage.beans.CoterieTopicItem;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * 版块列表item
 */
@EViewGroup (R.layout.coterie_board_item)
public class CoterieBoardItemView extends LinearLayout {

    private Logger logger = Logger.getLogger(CoterieBoardItemView.class.getSimpleName());

    @ViewById
    ScaleImageView banner;

    @ViewById
    TextView titleView;

    @ViewById
    TextView labelView; // 加精标签

    @ViewById
    LinearLayout clickLayout;

    // Not injected here; the owner assigns it, and bindItem throws a NullPointerException if it is
    // still null.
    public ImageLoader imageLoader;

    public DisplayImageOptions imageOptions;

    // Used as the starting context for the detail screen intent when the row is tapped.
    public Activity activity;

    public CoterieBoardItemView(Context context) {
        super(context);
    }

    public CoterieBoardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void bindItem(final CoterieBoardItem item) {
        // Made visible for both kinds of item.
        banner.setVisibility(View.VISIBLE);
        imageLoader.displayImage(item.Banner, banner, imageOptions);

        // 标题
        if (item instanceof CoterieTopicItem) {
            // 话题墙
            titleView.setText("#" + item.Title + "#");

            // A topic titled Coffee shows as #Coffee#; its 加精 label appears only when Label equals
            // 1, and any other value hides it.
            CoterieTopicItem topicItem = (CoterieTopicItem) item;
            labelView.setVisibility(topicItem.Label == 1 ? View.VISIBLE : View.GONE);

            // Tapping opens the detail screen with type 2; the listener captures this item, so
            // each bind replaces the earlier target.
            clickLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    CoterieBoardDetailActivity_.intent(activity).withId(item.Id).withTitle(item.Title).withType(2).start();
                }
            });
        } else {
            // 普通版块
            titleView.setText(item.Title);
            labelView.setVisibility(View.GONE); // 加精标签 移除

            // Ordinary boards open the detail screen with type 3 instead.
            clickLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    CoterieBoardDetailActivity_.intent(activity).withId(item.Id).withTitle(item.Title).withType(3).start();
                }
            });
        }
    }
}
