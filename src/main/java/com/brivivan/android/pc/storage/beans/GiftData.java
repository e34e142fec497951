/*
 * Wraps a single Gift in data next to the status string; data has no initial value and stays null
 * until set.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

/**
 * One gift's detail; status is "SUCCESS" when the request went through.
 */
public class GiftData extends Jsonable {
    public String status;
    public Gift data;
}
