/*
 * copy walks a folder depth first. It makes each destination folder through mkdir and copies each
 * file by streaming it into a file created through FileKitKat. mkdir falls back to FileKitKat when
 * a plain mkdirs fails.
 */
package com.brivivan.file.kk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folder making and copying that also work on a removable card, where a plain mkdir can fail:
 * then the card is written through FileKitKat.
 */
public class FileKitKatOper {
    /**
     * Any mode other than COPY_RECURSIVE refuses folders.
     */
    public static final int COPY_FILE = 1;
    public static final int COPY_RECURSIVE = 2;

    private final Context context;

    public FileKitKatOper(Context context) {
        this.context = context;
    }

    public boolean mkdir(File dir) {
        // Tries three things in order: the folder already exists, plain mkdirs works, or
        // FileKitKat's mkdirs works.
        return dir.isDirectory() || dir.mkdirs() || new FileKitKat(context).setFile(dir).mkdirs();
    }

    /** Makes the folder (with its parents). */
    public boolean createFile(File dir) {
        return mkdir(dir);
    }

    /** Copies a file, or with COPY_RECURSIVE a folder with all it holds. */
    public boolean copy(File src, File dest, int mode) {
        if (src.isDirectory()) {
            // A folder with COPY_FILE fails at once, and nothing is made.
            if (mode != COPY_RECURSIVE || !mkdir(dest)) {
                return false;
            }
            File[] children = src.listFiles();
            boolean ok = true;
            if (children != null) {
                for (File c : children) {
                    // &= keeps copying the other children after one fails; the folder's result is
                    // false if any child failed.
                    ok &= copy(c, new File(dest, c.getName()), mode);
                }
            }
            return ok;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            FileKitKat target = new FileKitKat(context).setFile(dest);
            // Creating the target first also makes its parent folders.
            if (!target.createFile()) {
                return false;
            }
            in = new FileInputStream(src);
            out = target.openOutputStream();
            // A 64 KiB buffer.
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
            // Carries over the source's modification time; the return value is ignored.
            dest.setLastModified(src.lastModified());
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed on every path and their close errors are ignored. out is
            // flushed before this, so write errors show up as the IOException above.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing
            }
        }
    }
}
