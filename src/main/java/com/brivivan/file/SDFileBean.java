/*
 * Captures one file's name, its path as the client names it, its size, time, access mode and, for
 * a folder, its child count; from(File) builds it.
 */
package com.brivivan.file;

import com.brivivan.common.FileUtils;

import java.io.File;

/**
 * One file or folder of a folder listing, with the path as the PC client names it.
 */
public class SDFileBean {
    /** Missing or unreadable. */
    public static final int MODE_NONE = 0;
    /** Readable only. */
    public static final int MODE_READ = 1;
    /** Readable and writable. */
    public static final int MODE_READ_WRITE = 2;

    public String name;
    public String path;
    public boolean isdir;
    public long size;
    /**
     * Milliseconds from File.lastModified, which is 0 for a missing file.
     */
    public long modified;
    public int mode;
    /**
     * Set only for folders; files keep 0.
     */
    public int count;

    public static int getFileMode(File file) {
        // A missing or unreadable file gives 0 even if it is writable.
        if (file == null || !file.exists() || !file.canRead()) {
            return MODE_NONE;
        }
        return file.canWrite() ? MODE_READ_WRITE : MODE_READ;
    }

    public static SDFileBean from(File file) {
        SDFileBean bean = new SDFileBean();
        bean.name = file.getName();
        bean.path = FileUtils.localPathToNetPath(file.getAbsolutePath());
        bean.isdir = file.isDirectory();
        // Folders get size 0.
        bean.size = bean.isdir ? 0 : file.length();
        bean.modified = file.lastModified();
        bean.mode = getFileMode(file);
        if (bean.isdir) {
            // The count includes hidden entries. A folder that cannot be listed gets 0.
            String[] children = file.list();
            bean.count = children == null ? 0 : children.length;
        }
        return bean;
    }
}
