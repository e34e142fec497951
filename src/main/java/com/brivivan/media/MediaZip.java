/*
 * Queries the store rows a selection stands for and writes each row's file into a zip, one entry
 * per readable file with names kept unique. The zip goes through a ChunkedOutputStream onto out.
 */
package com.brivivan.media;

import android.content.Context;
import android.net.Uri;

import com.brivivan.common.ChunkedOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * Streams the files of a media selection as a zip in a chunked HTTP body.
 */
public class MediaZip {

    public static void writeZip(Context context, OutputStream out, Uri uri, MediaSelection sel, String bucketColumn,
            String encoding) {
        // No bind arguments are needed, since toSelection writes the ids into the condition text.
        ArrayList<MediaQuery.Row> rows = MediaQuery.query(context, uri, sel.toSelection(bucketColumn), null, null, 0, -1);
        ChunkedOutputStream cos = new ChunkedOutputStream(out, 100 * 1024);
        ZipOutputStream zos = new ZipOutputStream(cos);
        zos.setEncoding(encoding);
        HashSet<String> names = new HashSet<String>();
        byte[] buf = new byte[64 * 1024];
        try {
            for (MediaQuery.Row r : rows) {
                File f = r.path == null ? null : new File(r.path);
                // Rows without a path, or whose file is gone or is not a regular file, are
                // skipped, so the zip may hold fewer entries than there are rows.
                if (f == null || !f.isFile()) {
                    continue;
                }
                String name = f.getName();
                // Clashing names get a counter prefix: with a.jpg already taken, the next a.jpg
                // becomes 1_a.jpg and a third becomes 2_a.jpg.
                for (int i = 1; names.contains(name); i++) {
                    name = i + "_" + f.getName();
                }
                names.add(name);
                zos.putNextEntry(new ZipEntry(name));
                InputStream in = new FileInputStream(f);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        zos.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
                zos.closeEntry();
            }
            // finish writes the zip's central directory into cos, so it has to come before
            // cos.close.
            zos.finish();
            cos.close();
        } catch (IOException e) {
            // the PC client sees the body cut short
        }
    }
}
