/*
 * Drops every entry that is not a folder, so count and list hold folders only.
 */
package com.brivivan.file;

/**
 * A folder's listing of sub-folders only (the PC client's folder tree).
 */
public class SDDirectoryListBean extends SDFileListBean {
    @Override
    public void add(SDFileBean bean) {
        if (bean.isdir) {
            super.add(bean);
        }
    }
}
