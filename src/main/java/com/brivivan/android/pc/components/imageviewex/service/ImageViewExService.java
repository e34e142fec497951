/*
 * Request service that turns an integer request type into a new image operation: 0 gives
 * ImageMemCacheOperation, 1 gives ImageDiskCacheOperation and 2 gives ImageDownloadOperation. Its
 * worker thread count comes from ImageViewNext, so the widget side and the service share one
 * limit.
 */
package com.brivivan.android.pc.components.imageviewex.service;

import android.os.Bundle;

import com.brivivan.android.pc.components.datadroid.exception.CustomRequestException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;
import com.brivivan.android.pc.components.datadroid.service.RequestService;
import com.brivivan.android.pc.components.datadroid.service.RequestService$Operation;
import com.brivivan.android.pc.components.imageviewex.operation.ImageDiskCacheOperation;
import com.brivivan.android.pc.components.imageviewex.operation.ImageDownloadOperation;
import com.brivivan.android.pc.components.imageviewex.operation.ImageMemCacheOperation;
import com.brivivan.android.pc.ui.base.widget.imageviewex.ImageViewNext;

public class ImageViewExService extends RequestService {
    @Override
    protected final Bundle onCustomRequestException(Request request, CustomRequestException e) {
        // Adds nothing to the base handling; being final, subclasses cannot change it.
        return super.onCustomRequestException(request, e);
    }

    @Override
    public final RequestService$Operation getOperationForType(int type) {
        // Each call builds a fresh operation object, so no state is shared between requests; any
        // type outside 0 to 2 returns null.
        switch (type) {
            case 0:
                return new ImageMemCacheOperation();
            case 1:
                return new ImageDiskCacheOperation();
            case 2:
                return new ImageDownloadOperation();
            default:
                return null;
        }
    }

    @Override
    protected final int getMaxThreadCount() {
        // Read on each call, so the value follows whatever ImageViewNext currently reports.
        return ImageViewNext.getMaxThreadCount();
    }
}
