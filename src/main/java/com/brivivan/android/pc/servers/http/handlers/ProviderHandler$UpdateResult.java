/*
 * Reply body for updates; updated holds the number of rows changed.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.common.Jsonable;

public class ProviderHandler$UpdateResult extends Jsonable {
    public int updated;
}
