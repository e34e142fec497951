/*
 * A LinearLayout with no logic of its own. The @EViewGroup annotation names the layout that its
 * subclass NativeInMobiItem_ inflates into it.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.market_recommend_inmobi_item)
public class NativeInMobiItem extends LinearLayout {
    public NativeInMobiItem(Context context) {
        super(context);
    }

    public NativeInMobiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
