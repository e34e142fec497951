/*
 * Builds the JSON bodies the server returns: an error object under the key "err" that holds either
 * a message or a number, and a JSONP wrapper around any text.
 */
package com.brivivan.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the error and JSONP answers that the PC server sends.
 */
public class ServerResponseUtils {

    public static String getErrorResponse(String message) {
        try {
            JSONObject o = new JSONObject();
            // A null message becomes an empty string, so the key is always present. If building
            // the JSON throws, a fixed body with an empty err is returned instead.
            o.put("err", message == null ? "" : message);
            return o.toString();
        } catch (JSONException e) {
            return "{\"err\":\"\"}";
        }
    }

    /**
     * The context is not read; only the code goes into the body, so 3 gives {"err":3}.
     */
    public static String getErrorResponse(Context context, int code) {
        try {
            JSONObject o = new JSONObject();
            o.put("err", code);
            return o.toString();
        } catch (JSONException e) {
            return "{\"err\":" + code + "}";
        }
    }

    public static String getJsonpResponse(String text, String callback) {
        // Neither part is escaped: callback "cb" with text "{}" gives "cb({});".
        return callback + "(" + text + ");";
    }
}
