/*
 * Reply body for inserts; _id holds the new row's id.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.common.Jsonable;

public class ProviderHandler$InsertResult extends Jsonable {
    public long _id;
}
