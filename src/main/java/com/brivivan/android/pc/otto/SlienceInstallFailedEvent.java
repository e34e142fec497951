/*
 * Keeps the DownloadInfo reference it is given without copying or checking it, and the getter
 * returns it as is, so a null passes straight through.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Holds the DownloadInfo whose silent install failed.
 */
public class SlienceInstallFailedEvent {

	private DownloadInfo downloadInfo;

	public SlienceInstallFailedEvent(DownloadInfo downloadInfo) {
		this.downloadInfo = downloadInfo;
	}

	public DownloadInfo getDownloadInfo() {
		return downloadInfo;
	}
}
