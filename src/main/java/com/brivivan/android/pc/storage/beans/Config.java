/*
 * Holds a single String configuration field and extends Jsonable.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class Config extends Jsonable {
    public String PokemonGoDawdlerSku;
}
