/*
 * LinearLayout used as the gift list header; its children come from list_item_gift_banner,
 * inflated by GiftBannerItem_.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.content.Context;
import android.widget.LinearLayout;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.list_item_gift_banner)
public class GiftBannerItem extends LinearLayout
{

    public GiftBannerItem(Context context)
    {
        super(context);
    }
}
