/*
 * Parses a picture selection and, when it is valid, streams the matching files as a zip, with
 * bucket_id as the folder column. Otherwise nothing is written to out.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.media.MediaZip;

import java.io.OutputStream;

/**
 * Streams the chosen pictures as a zip.
 */
public class SDImageZip {

    public static void writeZip(Context context, OutputStream out, String paramsJson, String encoding) {
        SDImageSelectionParam sel = SDImageSelectionParam.fromJson(paramsJson);
        if (sel.isValid()) {
            MediaZip.writeZip(context, out, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel, "bucket_id", encoding);
        }
    }
}
