/*
 * The url check runs first, so a request without a url fails with its own DataException before any
 * cache lookup. On a hit, result() wraps the bytes under RESULT_BYTES, the same key the other
 * image operations use.
 */
package com.brivivan.android.pc.components.imageviewex.operation;

import android.content.Context;
import android.os.Bundle;

import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;

/**
 * Looks the url's image up in the memory cache; a miss is a data error, after which the caller
 * asks the disk cache.
 */
public class ImageMemCacheOperation extends ImageOperation {
    @Override
    public Bundle execute(Context context, Request request) throws DataException {
        String url = url(request);
        byte[] bytes = memGet(url);
        if (bytes == null) {
            throw new DataException("not in the memory cache: " + url);
        }
        return result(bytes);
    }
}
