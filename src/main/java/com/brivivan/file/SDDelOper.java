/*
 * Deletes each named entry under dir, emptying folders depth first. Each deleted file is passed to
 * the media scanner.
 */
package com.brivivan.file;

import android.content.Context;

import com.brivivan.common.FileHelper;

import java.io.File;

/**
 * Deletes the named files and folders (folders with what they hold) of one folder.
 */
public class SDDelOper extends SDOper {
    private final String dir;
    private final String names;

    public SDDelOper(Context context, String dir, String names) {
        super(context);
        this.dir = dir;
        this.names = names;
    }

    /**
     * Children go before their folder, because only an empty folder can be deleted. A child's
     * failure is ignored here, but the folder's own delete then fails and the result is false.
     */
    static boolean deleteRecursive(File f) {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    deleteRecursive(c);
                }
            }
        }
        // Also true when the file was already gone.
        return f.delete() || !f.exists();
    }

    @Override
    public int execute() {
        // An empty name list gives success, unlike the copy and move operations.
        boolean ok = true;
        for (String name : parseNames(names)) {
            File f = new File(dir, name);
            if (!f.exists()) {
                ok = false;
                continue;
            }
            // Recorded before deleting, because isFile is false once the file is gone.
            boolean wasFile = f.isFile();
            if (!deleteRecursive(f)) {
                ok = false;
            } else if (wasFile) {
                FileHelper.scanFile(context, f.getAbsolutePath());
            }
        }
        return ok ? RESULT_OK : RESULT_FAILED;
    }
}
