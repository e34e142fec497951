/*
 * Jsonable result that carries a single permission_exception string.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import com.brivivan.common.Jsonable;

public class CheckPermissionResult extends Jsonable {
    public String permission_exception;
}
