/*
 * A one-field Jsonable whose public offset field is set at construction.
 */
package com.brivivan.sms;

import com.brivivan.common.Jsonable;

/**
 * The stored offset (ms) added to message dates.
 */
public class SDSmsOffset extends Jsonable {
    public long offset;

    public SDSmsOffset(long offset) {
        this.offset = offset;
    }
}
