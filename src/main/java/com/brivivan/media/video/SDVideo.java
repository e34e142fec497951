/*
 * Holds one video's fields, copied from a MediaQuery.Row by from for each row SDVideoPage loads;
 * the row's bucket fields are not kept.
 */
package com.brivivan.media.video;

import com.brivivan.media.MediaQuery;

/**
 * One video of the media store.
 */
public class SDVideo {
    public long id;
    public String name;
    public String path;
    public long size;
    public long duration;
    public long date_added;

    static SDVideo from(MediaQuery.Row r) {
        SDVideo v = new SDVideo();
        v.id = r.id;
        v.name = r.name;
        v.path = r.path;
        v.size = r.size;
        v.duration = r.duration;
        v.date_added = r.date_added;
        return v;
    }
}
