/*
 * Loads app text and bytes for the PC server. Raw and Assets open a stream and pass it to readAll,
 * which copies it fully into memory and always closes it. Any failure becomes null, while Str
 * returns a string resource directly.
 */
package com.brivivan.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's strings, raw resources and assets for the PC server.
 */
public class Res {

    /**
     * The stream is closed in finally even when a read throws, so callers must not reuse it; the
     * whole content is held in memory.
     */
    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static class Str {
        public static String get(Context context, int id) {
            return context.getString(id);
        }
    }

    public static class Raw {
        /** The bytes of a raw resource; null if it can't be read. */
        public static byte[] read(Context context, int id) {
            try {
                return readAll(context.getResources().openRawResource(id));
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static class Assets {
        /** The bytes of an asset file; null if there is none. */
        public static byte[] read(Context context, String path) {
            try {
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                return readAll(context.getAssets().open(path));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
