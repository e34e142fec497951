/*
 * Counts the camera videos and the other videos in the store and returns both in a Summary.
 */
package com.brivivan.media.video;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.common.Jsonable;
import com.brivivan.media.MediaQuery;

/**
 * Counts of the camera's videos and of the other videos.
 */
public class SDVideoSummary$Creator {

    public static class Summary extends Jsonable {
        public int camera;
        public int others;
    }

    public static Summary create(Context context) {
        Summary s = new Summary();
        // The conditions and arguments match those of SDVideoList$Creator, so these counts equal
        // the totals its pages report.
        s.camera = MediaQuery.count(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, SDVideoPage.CAMERA,
                new String[] {SDVideoPage.cameraLike()});
        s.others = MediaQuery.count(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, SDVideoPage.OTHERS,
                new String[] {SDVideoPage.cameraLike()});
        return s;
    }
}
