/*
 * Carries a status flag and a data string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class AppCollect extends Jsonable
{
    public String data;
    public boolean status;
}
