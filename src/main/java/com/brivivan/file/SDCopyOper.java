/*
 * Copies each source, with all it holds, through FileKitKatOper into the free destination path
 * that the parent class chose.
 */
package com.brivivan.file;

import android.content.Context;

import com.brivivan.common.FileHelper;
import com.brivivan.file.kk.FileKitKatOper;

import java.io.File;

/**
 * Copies named files and folders into another folder.
 */
public class SDCopyOper extends SDAbstractMoveOper {

    public SDCopyOper(Context context, String srcPath, String destPath, String srcFiles, String srcDirs) {
        super(context, srcPath, destPath, srcFiles, srcDirs);
    }

    @Override
    protected boolean transfer(File src, File dest) {
        boolean ok = new FileKitKatOper(context).copy(src, dest, FileKitKatOper.COPY_RECURSIVE);
        // Only single files go to the media scanner; the files inside a copied folder are not
        // scanned here.
        if (ok && dest.isFile()) {
            FileHelper.scanFile(context, dest.getAbsolutePath());
        }
        return ok;
    }
}
