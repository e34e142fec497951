/*
 * Lists the entries of one folder into the given bean. It sets the bean's curpath first, then
 * filters by the type set before query; the bean's own add may filter further.
 */
package com.brivivan.file;

import com.brivivan.common.FileUtils;

import java.io.File;

/**
 * Lists one folder into a listing bean. Type 0: folders only, 1: files only, 2: both; hidden
 * entries (names starting with '.') are left out unless type 3 (both, hidden too).
 */
public class SDDirectoryQuery {
    public static final int TYPE_DIRS = 0;
    public static final int TYPE_FILES = 1;
    public static final int TYPE_ALL = 2;
    public static final int TYPE_ALL_HIDDEN = 3;

    private final String path;
    private final SDFileListBean bean;
    /**
     * By default both folders and files are listed, and hidden entries are left out.
     */
    private int type = TYPE_ALL;

    public SDDirectoryQuery(String path, SDFileListBean bean) {
        this.path = path;
        this.bean = bean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void query() {
        File dir = new File(path);
        // curpath is set even when the folder cannot be listed, so the caller gets the path with
        // an empty list.
        bean.curpath = FileUtils.localPathToNetPath(dir.getAbsolutePath());
        File[] files = dir.listFiles();
        // listFiles gives null for a missing path, a path that is not a folder, or a folder that
        // cannot be read.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // The hidden check runs first, so every type except 3 drops names starting with a dot.
            // An unknown type such as 7 acts like 2.
            if (type != TYPE_ALL_HIDDEN && f.getName().startsWith(".")) {
                continue;
            }
            if (type == TYPE_DIRS && !f.isDirectory()) {
                continue;
            }
            if (type == TYPE_FILES && f.isDirectory()) {
                continue;
            }
            // Entries are added in the order listFiles gives them, which is not sorted;
            // sortListByName orders them afterwards.
            bean.add(SDFileBean.from(f));
        }
    }
}
