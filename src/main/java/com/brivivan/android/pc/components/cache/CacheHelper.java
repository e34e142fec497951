/*
 * Owns one lazily opened DiskLruCache in the "images" folder of the cache directory, capped at 50
 * MiB with one value per entry. It also has static helpers that turn a URL into a key and write an
 * entry's bytes. getDiskLruCache is synchronized, so concurrent first calls open only one cache,
 * and it reopens the cache after it has been closed.
 */
package com.brivivan.android.pc.components.cache;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

/**
 * One app-wide disk cache of downloaded images (wallpapers, blurred backgrounds), kept under the
 * app's cache directory. Entries have one value each; keys are the MD5 of the image URL, which
 * DiskLruCache accepts ([a-z0-9_-]{1,64}).
 */
@Singleton
public class CacheHelper {
    private static Logger logger = Logger.getLogger("CacheHelper");
    private static final int APP_VERSION = 1;
    private static final int VALUE_COUNT = 1;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; past this, DiskLruCache evicts the least recently used
     * entries.
     */
    private static final long MAX_SIZE = 50L * 1024 * 1024;

    private final Context context;
    private DiskLruCache diskLruCache;

    @Inject
    public CacheHelper(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the cache on first use. */
    public synchronized DiskLruCache getDiskLruCache() throws IOException {
        // The cache is opened again when it has been closed, not only the first time.
        if (diskLruCache == null || diskLruCache.isClosed()) {
            File dir = new File(context.getCacheDir(), "images");
            if (!dir.exists() && !dir.mkdirs()) {
                logger.info("cache directory not created: " + dir);
            }
            diskLruCache = DiskLruCache.open(dir, APP_VERSION, VALUE_COUNT, MAX_SIZE);
        }
        return diskLruCache;
    }

    public DiskLruCache getDiskCache() throws IOException {
        return getDiskLruCache();
    }

    public static String getCacheKey(String url) {
        return toCacheKey(url);
    }

    public static String toCacheKey(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two hex digits, high nibble first, so 0x3c gives "3c" and
                // every key is 32 lowercase characters.
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the decimal form of a non-negative hashCode, which still uses only
            // characters DiskLruCache accepts. A null url is not caught.
            return String.valueOf(url.hashCode() & 0x7fffffff);
        } catch (IOException e) {
            // UnsupportedEncodingException is an IOException, so it also ends up here.
            return String.valueOf(url.hashCode() & 0x7fffffff);
        }
    }

    /** Writes the bytes as the entry's value; the caller commits or aborts the editor. */
    public static void writeToEditor(byte[] bytes, DiskLruCache.Editor editor) throws IOException {
        // Index 0 is the only value, because VALUE_COUNT is 1.
        OutputStream out = editor.newOutputStream(0);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            // The stream is closed even when a write fails; committing or aborting stays with the
            // caller.
            out.close();
        }
    }
}
