/*
 * Holds one page of songs together with the number of all matches; load fills it for the list and
 * search creators.
 */
package com.brivivan.media.audio;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.common.Jsonable;
import com.brivivan.media.MediaQuery;

import java.util.ArrayList;

/**
 * A page of songs.
 */
public class SDAudioPage extends Jsonable {
    public int total;
    public int offset;
    public ArrayList<SDAudio> list = new ArrayList<SDAudio>();

    static SDAudioPage load(Context context, String sel, String[] args, int offset, int pcount, int order, int inc) {
        SDAudioPage p = new SDAudioPage();
        p.offset = offset;
        // total counts every row the condition matches, while list holds only the pcount rows from
        // offset. Both use the same sel and args, so they agree.
        p.total = MediaQuery.count(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sel, args);
        for (MediaQuery.Row r : MediaQuery.query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sel, args,
                MediaQuery.sortOrder(order, inc), offset, pcount)) {
            p.list.add(SDAudio.from(r));
        }
        return p;
    }
}
