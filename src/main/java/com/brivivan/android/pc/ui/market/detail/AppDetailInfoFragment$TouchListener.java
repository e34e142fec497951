/*
 * Touch listener on the detail scroll view. On every touch event it posts a TouchModeEvent on the
 * bus saying whether the scroll view is at its top.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.MotionEvent;
import android.view.View;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.TouchModeEvent;
import com.brivivan.android.pc.ui.base.widget.AttachUtil;

class AppDetailInfoFragment$TouchListener implements View.OnTouchListener {
   final AppDetailInfoFragment fragment;

   AppDetailInfoFragment$TouchListener(AppDetailInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      EventBusProvider.getInstance().post(new TouchModeEvent(AttachUtil.isScrollViewAtTop(this.fragment.scrollView)));
      // Returning false leaves the touch unconsumed, so the scroll view still handles its own
      // scrolling.
      return false;
   }
}
