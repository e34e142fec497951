/*
 * Holds a status string, a GiftClaim in data and an untyped Object message.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class GiftClaimData extends Jsonable {

    public String status;
    public GiftClaim data;
    public Object message;
}
