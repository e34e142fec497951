/*
 * Empty Jsonable subclass that declares no fields of its own.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class Ringtone extends Jsonable {


}
