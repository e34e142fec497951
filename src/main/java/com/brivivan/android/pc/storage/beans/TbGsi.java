/*
 * Public fields only; data holds the config as one unparsed string next to the int code.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

/**
 * Answer of the account server's config call: a code, a status and the config text.
 */
public class TbGsi extends Jsonable {
    public int code;
    public String status;
    public String data;
}
