/*
 * Reply body for deletes; deleted holds the number of rows removed.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.common.Jsonable;

public class ProviderHandler$DeleteResult extends Jsonable {
    public int deleted;
}
