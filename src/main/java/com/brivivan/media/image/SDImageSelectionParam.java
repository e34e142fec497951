/*
 * Reads the JSON picture selection that SDImageZip uses; beyond MediaSelection it only adds a
 * fromJson that never returns null.
 */
package com.brivivan.media.image;

import com.brivivan.media.MediaSelection;

/**
 * The pictures chosen for a zip export (see MediaSelection; d is the folder).
 */
public class SDImageSelectionParam extends MediaSelection {

    /** The parsed selection; an invalid one (m = -1) when the text can't be read. */
    public static SDImageSelectionParam fromJson(String json) {
        SDImageSelectionParam p = parse(json, SDImageSelectionParam.class);
        return p == null ? new SDImageSelectionParam() : p;
    }
}
