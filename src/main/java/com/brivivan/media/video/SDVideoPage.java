/*
 * Holds one page of videos together with the count of all matches, and load fills it. The list,
 * search, summary and thumbnail classes share the CAMERA and OTHERS conditions and the pattern
 * from cameraLike.
 */
package com.brivivan.media.video;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.common.Jsonable;
import com.brivivan.media.MediaQuery;
import com.brivivan.media.UploadPath;

import java.util.ArrayList;

/**
 * A page of videos.
 */
public class SDVideoPage extends Jsonable {
    public int total;
    public int offset;
    public ArrayList<SDVideo> list = new ArrayList<SDVideo>();

    /**
     * Each condition has one placeholder, filled with cameraLike's pattern. A row whose _data is
     * null matches neither, since LIKE on NULL is not true.
     */
    static final String CAMERA = "_data LIKE ?";
    static final String OTHERS = "_data NOT LIKE ?";

    static String cameraLike() {
        return UploadPath.getCameraPath() + "/%";
    }

    static SDVideoPage load(Context context, String sel, String[] args, int offset, int pcount, int order, int inc) {
        SDVideoPage p = new SDVideoPage();
        p.offset = offset;
        p.total = MediaQuery.count(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sel, args);
        for (MediaQuery.Row r : MediaQuery.query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sel, args,
                MediaQuery.sortOrder(order, inc), offset, pcount)) {
            p.list.add(SDVideo.from(r));
        }
        return p;
    }
}
