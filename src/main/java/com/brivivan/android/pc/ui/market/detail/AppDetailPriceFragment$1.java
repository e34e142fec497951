/*
 * Click handler for one screenshot thumbnail that opens the preview screen at the clicked picture.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

class AppDetailPriceFragment$1
        implements View.OnClickListener {
    final AppDetailPriceFragment fragment;
    final int position;

    @Override
    public void onClick(View view) {
        // app2 is read from the fragment at click time; position must be a valid index into its
        // normal screenshot list, and the whole list goes to the preview.
        ScreenShotPreviewActivity_.intent(fragment.getActivity()).currentUrl(fragment.app2.screenshots.normal.get(position)).imageUrlList(fragment.app2.screenshots.normal).start();
        fragment.getActivity().overridePendingTransition(0x7f040002, 0x7f040001);
    }

    AppDetailPriceFragment$1(AppDetailPriceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
