/*
 * Holds one grid cell's views, so a reused row reaches them through its tag instead of looking
 * them up again. The byte constructor only calls the private one.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class WeChatListFragment$ViewHolder
{
    ImageView lockIcon;
    ImageView thumb;
    TextView title;
    FrameLayout container;

    private WeChatListFragment$ViewHolder()
    {
        super();
    }

    WeChatListFragment$ViewHolder(byte byte0)
    {
        this();
    }
}
