/*
 * execute makes the destination folder and merges the file and folder names that parseNames reads.
 * For each name it picks a free destination name and calls the subclass's transfer. A missing
 * source, a folder going into itself, or a failed transfer marks the whole run as failed. The
 * remaining names are still processed.
 */
package com.brivivan.file;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Copies or moves named files and folders from one folder into another; a name that is taken
 * there gets a free "(n)" name.
 */
public abstract class SDAbstractMoveOper extends SDOper {
    /**
     * srcFiles and srcDirs hold names inside srcPath, in the forms that parseNames accepts.
     */
    protected final String srcPath;
    protected final String destPath;
    protected final String srcFiles;
    protected final String srcDirs;

    protected SDAbstractMoveOper(Context context, String srcPath, String destPath, String srcFiles, String srcDirs) {
        super(context);
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.srcFiles = srcFiles;
        this.srcDirs = srcDirs;
    }

    /** Copies or moves one file or folder to dest (a free path). */
    protected abstract boolean transfer(File src, File dest);

    @Override
    public int execute() {
        File destDir = new File(destPath);
        // Fails before any source is touched if the destination cannot be a folder.
        if (!destDir.isDirectory() && !destDir.mkdirs()) {
            return RESULT_FAILED;
        }
        ArrayList<String> names = parseNames(srcFiles);
        names.addAll(parseNames(srcDirs));
        // With no names at all, the result is failure.
        boolean ok = !names.isEmpty();
        for (String name : names) {
            File src = new File(srcPath, name);
            if (!src.exists()) {
                ok = false;
                continue;
            }
            // A name already taken in the destination gets a "(n)" name instead of being
            // overwritten. This includes the source itself when it is copied into its own folder.
            String destName = new CopyFileNameCreator(destDir.getAbsolutePath(), name).getNewName();
            File dest = new File(destDir, destName);
            // Stops a folder from going into itself or one of its sub-folders. For example, /a
            // into /a/b gives /a/b/a, which starts with "/a/". The added slash keeps /ab from
            // matching /a.
            if (src.isDirectory() && dest.getAbsolutePath().startsWith(src.getAbsolutePath() + "/")) {
                ok = false;
                continue;
            }
            if (!transfer(src, dest)) {
                ok = false;
            }
        }
        return ok ? RESULT_OK : RESULT_FAILED;
    }
}
