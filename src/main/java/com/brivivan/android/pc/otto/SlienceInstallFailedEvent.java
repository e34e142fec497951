package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Holds the DownloadInfo whose silent install failed, and its getter is private to this class.
 */
public class SlienceInstallFailedEvent {

	private DownloadInfo downloadInfo;

	public SlienceInstallFailedEvent(DownloadInfo downloadInfo) {
		this.downloadInfo = downloadInfo;
	}

	private DownloadInfo getDownloadInfo() {
		return downloadInfo;
	}
}
