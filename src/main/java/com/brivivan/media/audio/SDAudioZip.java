/*
 * Parses a song selection and, when it is valid, streams the matching song files as a zip, with
 * album_id as the folder column. An invalid selection leaves out untouched.
 */
package com.brivivan.media.audio;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.media.MediaZip;

import java.io.OutputStream;

/**
 * Streams the chosen songs as a zip.
 */
public class SDAudioZip {

    public static void writeZip(Context context, OutputStream out, String paramsJson, String encoding) {
        SDAudioSelctionParam sel = SDAudioSelctionParam.fromJson(paramsJson);
        if (sel.isValid()) {
            MediaZip.writeZip(context, out, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sel, "album_id", encoding);
        }
    }
}
