/*
 * Measures with an AT_MOST height spec of a very large size, so GridView sizes itself to all of
 * its rows instead of a scrolling window, letting it sit fully expanded inside a scroll container.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 让GridView 在滚动容器中展开显示全部内容
 */
public class MyGridView extends GridView
{
    public MyGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
