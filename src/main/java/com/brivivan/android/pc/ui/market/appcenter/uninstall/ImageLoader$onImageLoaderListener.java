/*
 * Callback interface with one method that signals that image loading has finished.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

public interface ImageLoader$onImageLoaderListener {
    public void onLoadFinished();
}
