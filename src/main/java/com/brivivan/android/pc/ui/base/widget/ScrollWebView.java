/*
 * On each scroll change, compares the bottom of the visible area with the scaled content height to
 * decide whether the view sits at its bottom or its top. scrollChangeListener holds an optional
 * listener with top, bottom and scrolling callbacks.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }
    
    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public OnScrollChangeListener scrollChangeListener;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // getContentHeight is in CSS pixels, so it is multiplied by the scale to compare with view
        // pixels.
        float webContentHeight = getContentHeight() * getScale();
        float webCurrentPosition = getHeight() + getScrollY();
        
        // A gap under 1 px counts as the bottom, absorbing float rounding; for example, content at
        // 2000.4 with position 2000 is treated as the bottom. Top is tested only when not at the
        // bottom.
        if((Math.abs(webContentHeight - webCurrentPosition)) < 1){
            // scrolled to the bottom
        } else if(getScrollY()==0){
            // scrolled to the top
        }
        
    }
    
    private void setScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollToTop();

        void onScrollToBottom();

        void onScrolling();
    }
}
