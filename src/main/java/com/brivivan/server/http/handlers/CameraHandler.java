/*
 * Serves the camera folder by the path's action. "list" sends the folder's regular files as a JSON
 * file list, newest first. "raw" sends one named file from the folder. Any other action, or "raw"
 * without a file name, gets an error page. The method returns getContentLength once the reply is
 * sent.
 */
package com.brivivan.server.http.handlers;

import com.brivivan.common.SDResult;
import com.brivivan.file.SDFileBean;
import com.brivivan.file.SDFileListBean;
import com.brivivan.media.UploadPath;

import java.io.File;

/**
 * The camera folder for the PC client: "/sdctl/camera/list/" lists the photos and videos the
 * camera took (newest first), "/sdctl/camera/raw/NAME" sends one of them.
 */
public class CameraHandler extends AbstractHandler {

    @Override
    public final long finishCollector() {
        String action = query.getAction();
        File dir = new File(UploadPath.getCameraPath());
        if ("list".equals(action)) {
            SDFileListBean bean = new SDFileListBean();
            bean.curpath = dir.getAbsolutePath();
            // listFiles returns null for a missing or unreadable folder, which still sends a list
            // with the path and no files.
            File[] files = dir.listFiles();
            if (files != null) {
                java.util.Arrays.sort(files, new java.util.Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        // b minus a is positive when b is newer, so b sorts first. For a at 1000
                        // and b at 2000, d is 1000 and compare returns 1. Equal times fall back to
                        // name order. Taking the sign avoids casting the long difference to int.
                        long d = b.lastModified() - a.lastModified();
                        return d == 0 ? a.getName().compareTo(b.getName()) : (d > 0 ? 1 : -1);
                    }
                });
                for (File f : files) {
                    // Lists only regular files whose names don't start with a dot; subfolders are
                    // skipped.
                    if (f.isFile() && !f.getName().startsWith(".")) {
                        bean.add(SDFileBean.from(f));
                    }
                }
            }
            sendText(bean.toJson());
        } else if ("raw".equals(action) && hasFileName()) {
            File f = new File(dir, getFileName());
            // Only a regular file whose parent is the camera folder itself is sent. Otherwise an
            // SDResult with code 0 reports the name.
            if (f.isFile() && f.getParentFile().equals(dir)) {
                sendFile(f.getAbsolutePath());
            } else {
                sendText(new SDResult(0, "not exited " + getFileName()).toJson());
            }
        } else {
            sendError("Page is not exited.");
        }
        return getContentLength();
    }
}
