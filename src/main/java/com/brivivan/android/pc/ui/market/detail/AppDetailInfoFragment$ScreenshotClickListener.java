/*
 * Click handler for one screenshot thumbnail. It opens the full-screen preview at that screenshot
 * and passes the whole list of normal-size images.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.App;

class AppDetailInfoFragment$ScreenshotClickListener implements View.OnClickListener {
   final App app;
   final int position;
   final AppDetailInfoFragment fragment;

    AppDetailInfoFragment$ScreenshotClickListener(AppDetailInfoFragment fragment, App app, int position) {
        this.fragment = fragment;
        this.app = app;
        this.position = position;
   }

    @Override
    public void onClick(View view) {
        if(this.app.screenshots.normal.size() > 0) {
            // showApp takes position from the small list's index but uses it here to index the
            // normal list, so normal needs at least position+1 entries. The two ids are the enter
            // and exit animations.
            ScreenShotPreviewActivity_.intent(this.fragment.getActivity()).currentUrl(this.app.screenshots.normal.get(this.position)).imageUrlList(this.app.screenshots.normal).start();
            this.fragment.getActivity().overridePendingTransition(2130968588, 2130968587);
        }

    }
}
