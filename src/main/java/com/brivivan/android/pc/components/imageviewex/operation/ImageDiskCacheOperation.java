/*
 * Cache-read step of the image operations: it returns the cached bytes for the request's url and
 * also hands them to memPut. Every failure is a DataException, which RequestService reports as
 * ERROR_TYPE_DATA.
 */
package com.brivivan.android.pc.components.imageviewex.operation;

import android.content.Context;
import android.os.Bundle;

import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the url's image from the disk cache and puts it into the memory cache; a miss is a data
 * error, after which the caller downloads it.
 */
public class ImageDiskCacheOperation extends ImageOperation {
    @Override
    public Bundle execute(Context context, Request request) throws DataException {
        String url = url(request);
        File file = diskFile(context, url);
        // An empty file counts as a miss, the same as a missing one.
        if (!file.isFile() || file.length() == 0) {
            throw new DataException("not in the disk cache: " + url);
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            memPut(url, bytes);
            return result(bytes);
        } catch (IOException e) {
            throw new DataException("unreadable cache file for " + url, e);
        }
    }
}
