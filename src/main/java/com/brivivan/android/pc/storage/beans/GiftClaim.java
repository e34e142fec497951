/*
 * Holds a giftCode string and a type, which is also a string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class GiftClaim extends Jsonable {
    public String giftCode;
    public String type;
}
