/*
 * Holds the photo server's reply: a result code, plus a file name and a base path that getSmallUrl
 * and getLargeUrl join into image addresses.
 */
package com.brivivan.android.pc.requests;

import com.brivivan.common.Jsonable;

public class DevicePhotoHttpHandler$DevicePhotoResponse extends Jsonable {
    public int result;
    public String fname;
    public String base_path;

    public DevicePhotoHttpHandler$DevicePhotoResponse() {
    }

    public String getSmallUrl() {
        String fname = this.fname;
        // Only one leading slash is removed: with base_path "b/" and fname "/x" the small URL is
        // "b/x-s.png", and a null fname throws.
        if (fname.startsWith("/")) {
            fname = fname.substring(1);
        }
        return base_path + fname + "-s.png";
    }

    public String getLargeUrl() {
        String fname = this.fname;
        if (fname.startsWith("/")) {
            fname = fname.substring(1);
        }
        return base_path + fname + "-l.jpg";
    }
}
