/*
 * transfer tries a rename first. If that fails, it copies the source with all it holds and then
 * deletes the source, but only when the copy succeeded.
 */
package com.brivivan.file;

import android.content.Context;

import com.brivivan.common.FileHelper;
import com.brivivan.file.kk.FileKitKatOper;

import java.io.File;

/**
 * Moves named files and folders into another folder: a rename where the storage allows it, else
 * a copy followed by deleting the source.
 */
public class SDMoveOper extends SDAbstractMoveOper {

    public SDMoveOper(Context context, String srcPath, String destPath, String srcFiles, String srcDirs) {
        super(context, srcPath, destPath, srcFiles, srcDirs);
    }

    @Override
    protected boolean transfer(File src, File dest) {
        // Recorded before the move, because src no longer exists afterwards.
        boolean wasFile = src.isFile();
        boolean ok = src.renameTo(dest);
        if (!ok) {
            // The && keeps the source when the copy fails, but whatever part of the copy was
            // already written stays at dest.
            ok = new FileKitKatOper(context).copy(src, dest, FileKitKatOper.COPY_RECURSIVE)
                    && SDDelOper.deleteRecursive(src);
        }
        // For single files, both the old and the new path go to the media scanner.
        if (ok && wasFile) {
            FileHelper.scanFile(context, src.getAbsolutePath());
            FileHelper.scanFile(context, dest.getAbsolutePath());
        }
        return ok;
    }
}
