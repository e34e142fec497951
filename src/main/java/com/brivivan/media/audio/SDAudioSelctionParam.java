/*
 * Reads the JSON song selection used for zip export and delete. fromJson never returns null: text
 * it can't read gives an empty, invalid selection (m=-1).
 */
package com.brivivan.media.audio;

import com.brivivan.media.MediaSelection;

/**
 * The songs chosen for a zip export or a delete (see MediaSelection; d is the album).
 */
public class SDAudioSelctionParam extends MediaSelection {

    public static SDAudioSelctionParam fromJson(String json) {
        SDAudioSelctionParam p = parse(json, SDAudioSelctionParam.class);
        return p == null ? new SDAudioSelctionParam() : p;
    }
}
