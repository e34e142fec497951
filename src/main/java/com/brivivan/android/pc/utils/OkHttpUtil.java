/*
 * Downloads a URL to a file with one OkHttp client that the singleton keeps for its whole life,
 * using 15 s connect and 30 s read timeouts. download blocks the calling thread and writes into a
 * sibling ".part" file. It renames that file over the target only after the whole body has been
 * read, so dest never holds a half-written body. getClient exposes the same client for other
 * requests.
 */
package com.brivivan.android.pc.utils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Blocking downloads over one shared OkHttp client; call it off the main thread.
 */
@Singleton
public class OkHttpUtil {
    private final OkHttpClient client;

    @Inject
    public OkHttpUtil() {
        client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Saves the body of a GET of url into dest. A failed or unsuccessful request throws and leaves
     * no partial file behind.
     */
    public void download(String url, File dest) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        // A non-2xx reply closes the body to release the connection, then throws with the status
        // code.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("download failed: HTTP " + response.code() + " for " + url);
        }
        File parent = dest.getParentFile();
        // Missing parent folders are created; if that fails, opening the part file below throws.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Example: dest photo.zip is first written as photo.zip.part in the same folder, so the
        // rename stays within one directory.
        File part = new File(dest.getPath() + ".part");
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(part);
        // done stays false if reading or writing throws; the finally block then deletes the
        // partial file while the exception propagates.
        boolean done = false;
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            done = true;
        } finally {
            out.close();
            in.close();
            if (!done) {
                part.delete();
            }
        }
        // An existing dest is deleted first, because renameTo may not overwrite it. If it cannot
        // be deleted, the part file is dropped and the call fails.
        if (dest.exists() && !dest.delete()) {
            part.delete();
            throw new IOException("cannot replace " + dest);
        }
        // A failed rename also removes the part file, so no ".part" file is left behind after
        // these failures.
        if (!part.renameTo(dest)) {
            part.delete();
            throw new IOException("cannot move download to " + dest);
        }
    }

    public OkHttpClient getClient() {
        return client;
    }
}
