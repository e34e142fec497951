/*
 * Loads a page of camera videos or of all other videos. Both pass the camera folder pattern, which
 * CAMERA matches and OTHERS excludes, so no video shows up in both lists.
 */
package com.brivivan.media.video;

import android.content.Context;

/**
 * Pages of the camera's videos and of the other videos.
 */
public class SDVideoList$Creator {

    public static SDVideoPage createCamera(Context context, int offset, int pcount, int order, int inc) {
        return SDVideoPage.load(context, SDVideoPage.CAMERA, new String[] {SDVideoPage.cameraLike()}, offset, pcount,
                order, inc);
    }

    public static SDVideoPage createOthers(Context context, int offset, int pcount, int order, int inc) {
        return SDVideoPage.load(context, SDVideoPage.OTHERS, new String[] {SDVideoPage.cameraLike()}, offset, pcount,
                order, inc);
    }
}
