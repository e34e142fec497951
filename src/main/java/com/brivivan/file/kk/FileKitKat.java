/*
 * Wraps a File given through setFile. It can make folders, make an empty file together with its
 * parents, and open a plain output stream to the file. setFile must be called before the other
 * methods, which all read the file field.
 */
package com.brivivan.file.kk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One file to be written, on the primary storage or a removable card.
 */
public class FileKitKat {
    private final Context context;
    private File file;

    public FileKitKat(Context context) {
        this.context = context;
    }

    public FileKitKat setFile(File file) {
        this.file = file;
        return this;
    }

    public File getFile() {
        return file;
    }

    public boolean mkdirs() {
        // Also true when the folder already exists.
        return file.isDirectory() || file.mkdirs();
    }

    /** Makes the (empty) file and its folders; true when it exists afterwards. */
    public boolean createFile() {
        File parent = file.getParentFile();
        // Parent folders are made first; failing to make them fails the whole call.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            // An existing file is kept as it is; a later openOutputStream truncates it.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public OutputStream openOutputStream() throws IOException {
        // A plain FileOutputStream, which overwrites the file from the start.
        return new FileOutputStream(file);
    }
}
