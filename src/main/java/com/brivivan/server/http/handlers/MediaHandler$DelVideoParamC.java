/*
 * Holds the parsed body of a video delete request, which Gson fills from JSON by field name. It
 * also renders the id list for the SQL selection that the handler builds. The constants are the
 * values the handler compares m and wh against.
 */
package com.brivivan.server.http.handlers;

import com.google.gson.Gson;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class MediaHandler$DelVideoParamC extends Jsonable {
    public static final int	MODE_UNSELECTED	= 0;
    public static final int	MODE_SELECTED	= 1;
    public static final int WHICH_CAMERA = 1;
    public static final int WHICH_OTHER = 0;

    // field names are the JSON keys of the request
    public int m = -1;
    public ArrayList<Long>	l	= new ArrayList<Long>();
    public int wh = -1;

    public static MediaHandler$DelVideoParamC fromJson(String json) {
        return new Gson().fromJson(json, MediaHandler$DelVideoParamC.class);
    }

    /**
     * Joins the ids with commas, so [5, 7] gives "5,7". A null or empty list gives "". The comma
     * appended after the last id is always removed.
     */
    public String getIdListString() {
        String ret = "";
        if (l != null && !l.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (Long id: l) {
                sb.append(id);
                sb.append(",");
            }
            if (sb.lastIndexOf(",") == sb.length() - 1) {
                // end with ","
                sb.deleteCharAt(sb.length() - 1);
            }
            ret = sb.toString();
        }
        return ret;
    }

    @Override
    public String toJson() {
        return null;
    }

}
