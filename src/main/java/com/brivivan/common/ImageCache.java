/*
 * One instance stands for one tag, and its file is named by the MD5 hex of the tag inside
 * ".pcserver/thumbs" under primary external storage, unless setCacheFilePath names it directly.
 * The static newTag helpers build the tags. isCacheFileExits, cacheImage and remove all resolve
 * the same path through getCacheFilePath. An edited file gets a new tag, so its old entry stays on
 * disk; remove deletes only the current one.
 */
package com.brivivan.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A disk cache of thumbnails the PC server made, one file per tag. A file's tag holds its path,
 * size and date, so a changed file gets a new entry.
 */
public class ImageCache {
    private final String tag;
    private String cacheFilePath;

    public ImageCache(String tag) {
        this.tag = tag;
    }

    public static File getCacheDir() {
        return new File(FileUtils.getSdcardRoot(), ".pcserver/thumbs");
    }

    public static String newTag(int size, File file) {
        // For a missing file, length and lastModified are 0, so a tag is still built; any change
        // in size, time or thumbnail size gives a different name.
        return "file:" + file.getAbsolutePath() + ":" + file.length() + ":" + file.lastModified() + ":" + size;
    }

    public static String newTag(com.brivivan.media.image.SDImage image, int size) {
        if (image == null || image.path == null) {
            // Every image without a path shares one tag per size, and so one cache file.
            return "image:none:" + size;
        }
        return newTag(size, new File(image.path)) + ":" + image.id;
    }

    public static String newAlbumArtTag(long albumId) {
        // This tag has no size, so all sizes of one album's art share a single file.
        return "album:" + albumId;
    }

    public static String newVideoArtTag(long videoId, int size) {
        return "video:" + videoId + ":" + size;
    }

    private static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Two lower-case hex digits per byte give a 32-character name; the hashCode
                // fallbacks give shorter names that collide more easily.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        } catch (java.io.UnsupportedEncodingException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public String getCacheFilePath() {
        if (cacheFilePath != null) {
            return cacheFilePath;
        }
        // Worked out on every call rather than stored, so it always follows the tag.
        return new File(getCacheDir(), md5(tag)).getAbsolutePath();
    }

    /** Names the cache file directly (a name inside the cache folder, or an absolute path). */
    public void setCacheFilePath(String path) {
        // A leading "/" marks an absolute path; anything else is placed inside the cache folder. A
        // null path throws.
        cacheFilePath = path.startsWith("/") ? path : new File(getCacheDir(), path).getAbsolutePath();
    }

    /** Drops the cached file. */
    public boolean remove() {
        File f = new File(getCacheFilePath());
        // Also true when nothing was cached.
        return !f.exists() || f.delete();
    }

    public boolean isCacheFileExits() {
        File f = new File(getCacheFilePath());
        // A zero-length file counts as missing.
        return f.isFile() && f.length() > 0;
    }

    /** Stores the bytes under this tag; false if the cache can't be written. */
    public boolean cacheImage(byte[] data) {
        return cacheImage(data, getCacheFilePath());
    }

    /** Stores the bytes at the cache path that getCacheFilePath gave. */
    public boolean cacheImage(byte[] data, String cachePath) {
        if (data == null) {
            return false;
        }
        File dir = getCacheDir();
        // Creates the cache folder even when cachePath points elsewhere; the parent of the target
        // itself isn't created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // Overwrites any existing file at that path.
            out = new FileOutputStream(cachePath);
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }
}
