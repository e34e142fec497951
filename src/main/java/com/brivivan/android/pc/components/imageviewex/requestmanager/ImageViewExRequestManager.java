/*
 * Keeps one process-wide request manager tied to ImageViewExService, so every image request goes
 * to the service that maps request types to operations.
 */
package com.brivivan.android.pc.components.imageviewex.requestmanager;

import android.content.Context;

import com.brivivan.android.pc.components.datadroid.requestmanager.RequestManager;
import com.brivivan.android.pc.components.imageviewex.service.ImageViewExService;

public final class ImageViewExRequestManager extends RequestManager {
    private static ImageViewExRequestManager mInstance;

    private ImageViewExRequestManager(Context context) {
        super(context, ImageViewExService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The context from the
     * first call is kept, and the contexts passed on later calls are ignored.
     */
    public static synchronized ImageViewExRequestManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new ImageViewExRequestManager(context);
        }
        return mInstance;
    }

}
