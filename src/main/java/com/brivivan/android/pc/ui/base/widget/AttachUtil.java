package com.brivivan.android.pc.ui.base.widget;

import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class AttachUtil {
    public static boolean isListAtTop(AbsListView list) {
        // A missing or empty list counts as at the top. A first child whose top is at or below 0
        // means nothing is scrolled above it, provided that child is the first item of the list.
        return list == null || list.getChildCount() <= 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
    }

    public static boolean isScrollViewAtTop(ScrollView scrollView) {
        return scrollView == null || scrollView.getScrollY() <= 0;
    }

    public static boolean isWebViewAtTop(WebView webView) {
        return webView == null || webView.getScrollY() <= 0;
    }
}
