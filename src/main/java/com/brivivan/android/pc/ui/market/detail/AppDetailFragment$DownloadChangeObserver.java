/*
 * Content observer that refreshes the fragment's action button each time its registered content
 * URI reports a change. The Handler given to the constructor decides which thread onChange runs
 * on.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.database.ContentObserver;
import android.os.Handler;

class AppDetailFragment$DownloadChangeObserver extends
		ContentObserver {
	final AppDetailFragment fragment;

	public AppDetailFragment$DownloadChangeObserver(AppDetailFragment fa,
			Handler handler) {
		super(handler);
		fragment = fa;
	}

	@Override
	public void onChange(boolean selfChange) {
		fragment.updateActionButton();
	}
}
