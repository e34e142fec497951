/*
 * Pairs a Code and Message with a GiftClaim payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class GiftClaimResult extends Jsonable {

    public int Code;
    public String Message;
    public GiftClaim Data;
}
