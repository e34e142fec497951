/*
 * Holds the four views of one grid cell; it is stored as the cell's tag so rebinding can skip
 * findViewById.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.ui.base.widget.SquareImageView;

class WeChatListFragmentViewHolder {
    SquareImageView thumbView;
    TextView titleView;
    ImageView lockIcon;
    FrameLayout container;
}
