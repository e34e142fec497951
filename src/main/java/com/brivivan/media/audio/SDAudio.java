/*
 * Holds one song's fields, copied from a MediaQuery.Row by from, which SDAudioPage calls for each
 * row of a page. The row's bucket id and bucket name fill album_id and album.
 */
package com.brivivan.media.audio;

import com.brivivan.media.MediaQuery;

/**
 * One song of the media store.
 */
public class SDAudio {
    public long id;
    public String name;
    public String path;
    public long size;
    public long duration;
    public long date_added;
    public long album_id;
    public String album;

    static SDAudio from(MediaQuery.Row r) {
        SDAudio a = new SDAudio();
        a.id = r.id;
        a.name = r.name;
        a.path = r.path;
        a.size = r.size;
        a.duration = r.duration;
        a.date_added = r.date_added;
        a.album_id = r.bucket_id;
        a.album = r.bucket_name;
        return a;
    }
}
