/*
 * Carries the count of deleted videos back to the client, serialized through the shared Jsoner
 * instance. setDelCount returns this so it can be chained.
 */
package com.brivivan.server.http.handlers;

import com.brivivan.common.Jsonable;
import com.brivivan.common.Jsoner;

public class MediaHandler$DelVideoResponse extends Jsonable {
    // deleted count; the field name is the JSON key of the response
    public int d = -1;

    public MediaHandler$DelVideoResponse setDelCount(int delCount) {
        this.d = delCount;
        return this;
    }

    @Override
    public String toJson() {
        return Jsoner.getInstance().toJson(this);
    }

}
