/*
 * Click handler for one screenshot thumbnail: it opens the preview screen at the tapped position,
 * passing the full normal-size list. The guard only checks that the list is non-empty, so the
 * position must also be within that list's size.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

class AppDetailFragment$1 implements View.OnClickListener {
	final AppDetailFragment fragment;
	final int position;

	AppDetailFragment$1(AppDetailFragment detailFragment, int p) {
		fragment = detailFragment;
		position = p;
	}

	@Override
	public void onClick(View view) {
		if (this.fragment.app.screenshots.normal.size() > 0) {
			ScreenShotPreviewActivity_
					.intent(this.fragment.getActivity())
					.currentUrl(this.fragment.app.screenshots.normal
							.get(this.position))
					.imageUrlList(this.fragment.app.screenshots.normal)
					.start();
			this.fragment.getActivity().overridePendingTransition(
					2130968578, 2130968577);
		}
	}
}
