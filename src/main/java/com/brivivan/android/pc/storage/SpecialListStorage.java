/*
 * Holds an in-memory list of Special entries through its public field.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Special;

import java.util.ArrayList;

public class SpecialListStorage {
    public ArrayList<Special> specials = new ArrayList<Special>();

}
