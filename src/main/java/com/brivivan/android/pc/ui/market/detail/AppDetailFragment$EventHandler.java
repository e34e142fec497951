/*
 * Routes bus events to the fragment: four handlers end in updateActionButton, which recomputes the
 * button from the fragment's current app, and one touches only the activity. The handlers reach
 * the fragment's package-private activity field and its static LOG directly.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.squareup.otto.Subscribe;

/**
 * Otto subscriber registered in onResume and unregistered in onPause. Download completion,
 * install-ready, package-added and download-delete events refresh the action button. Task events
 * update the activity's download count instead.
 */
public class AppDetailFragment$EventHandler {
	final AppDetailFragment fragment;

	public AppDetailFragment$EventHandler(AppDetailFragment f) {
		fragment = f;
	}

	@Subscribe
	public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
		// Logs the download's name and status. getDownloadInfo is read before the button refresh,
		// so a null info throws NullPointerException and the refresh is skipped.
		AppDetailFragment.LOG
				.debug("onDownloadCompleteEvent()" + event.getDownloadInfo().name
						+ ",status:" + event.getDownloadInfo().status);
		fragment.updateActionButton();
	}

	@Subscribe
	public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
		AppDetailFragment.LOG
				.debug("onDownloadToInstallEvent()" + event.getDownloadInfo().name
						+ ",status:" + event.getDownloadInfo().status);
		fragment.updateActionButton();
	}

	@Subscribe
	public void onAppPackageAddEvent(AppPackageAddEvent event) {
		AppDetailFragment.LOG.debug("AppPackageAddEvent");
		fragment.updateActionButton();
	}

	@Subscribe
	public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
		fragment.updateActionButton();
	}

	/**
	 * Only the activity's download counter is refreshed here; the fragment's action button is left
	 * as it is.
	 */
	@Subscribe
	public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
		fragment.activity.updateDownloadCount();
	}
}
