/*
 * Network step of the image operations: it fetches the url with 15-second timeouts, reads the
 * whole body into memory, and passes it to memPut and then to the disk file before returning it.
 */
package com.brivivan.android.pc.components.imageviewex.operation;

import android.content.Context;
import android.os.Bundle;

import com.brivivan.android.pc.components.datadroid.exception.ConnectionException;
import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the url's image, keeps it in both caches and returns it. A failed connection or a
 * status other than 2xx is a connection error; an empty body is a data error.
 */
public class ImageDownloadOperation extends ImageOperation {
    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException {
        String url = url(request);
        byte[] bytes;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int status = conn.getResponseCode();
            // Any status outside 200 to 299 fails. Example: 304 gives 3 and 404 gives 4; the
            // status goes with the exception, so RequestService passes it to the caller.
            if (status / 100 != 2) {
                throw new ConnectionException("HTTP " + status + " for " + url, status);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                // A read of 0 bytes ends the loop, the same as the end of the stream.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                bytes = out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A failed connection, response read or body read is also reported as a
            // ConnectionException, with its cause.
            throw new ConnectionException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Checked after the connection is closed, so an empty 2xx body is a data error, not a
        // connection error.
        if (bytes.length == 0) {
            throw new DataException("empty image at " + url);
        }
        memPut(url, bytes);
        try {
            // Replaces any older cached file for the url.
            FileOutputStream out = new FileOutputStream(diskFile(context, url));
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the image is still returned; only the disk copy is missing
        }
        return result(bytes);
    }
}
