/*
 * Static helpers that every image operation shares, all working on one process-wide state: a
 * memory LRU cache keyed by url, and a cache folder whose file names come from the url. A subclass
 * first calls url() to validate the request, then reads or fills the caches with memGet, memPut or
 * diskFile, and wraps the bytes with result(). The memory cache is static, so every operation
 * instance and every request sees the same entries.
 */
package com.brivivan.android.pc.components.imageviewex.operation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.LruCache;

import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;
import com.brivivan.android.pc.components.datadroid.service.RequestService$Operation;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * What the three image operations share: the request's url parameter, the result bundle that
 * carries the image bytes, and the two caches (memory, and files under the app's cache folder)
 * that the download fills and the cache operations read.
 */
public abstract class ImageOperation implements RequestService$Operation {
    /** Request parameter: the image url. */
    public static final String PARAM_URL = "url";
    /** Result: the image bytes. */
    public static final String RESULT_BYTES = "bytes";

    /**
     * The bound is total bytes, not entry count, because sizeOf returns the array length. Once the
     * entries sum past 4 MiB, the least recently used are evicted, and an image larger than the
     * whole budget is evicted again at once.
     */
    private static final LruCache<String, byte[]> MEM_CACHE = new LruCache<String, byte[]>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    /**
     * Null and the empty string both count as a missing url.
     */
    static String url(Request request) throws DataException {
        String url = request.getString(PARAM_URL);
        if (url == null || url.length() == 0) {
            throw new DataException("no url in the request");
        }
        return url;
    }

    static Bundle result(byte[] bytes) {
        Bundle b = new Bundle();
        b.putByteArray(RESULT_BYTES, bytes);
        return b;
    }

    static byte[] memGet(String url) {
        return MEM_CACHE.get(url);
    }

    static void memPut(String url, byte[] bytes) {
        MEM_CACHE.put(url, bytes);
    }

    /**
     * Gives each url a fixed file name: the MD5 of its UTF-8 bytes as 32 hex digits, zero-padded
     * by %032x so a digest with leading zero bytes keeps the full length. If the digest fails, the
     * hex of the url's hashCode is used instead. mkdirs runs on every call, so the folder exists
     * before any caller writes the file.
     */
    static File diskFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "imageviewex");
        dir.mkdirs();
        String name;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            name = Integer.toHexString(url.hashCode());
        }
        return new File(dir, name);
    }
}
