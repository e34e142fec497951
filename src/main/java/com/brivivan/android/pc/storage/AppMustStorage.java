/*
 * Holds an in-memory list of AppMust entries; the setter swaps in the given list object itself.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.AppMust;

import java.util.ArrayList;

public class AppMustStorage {
    public ArrayList<AppMust> appMusts = new ArrayList<AppMust>();

    private void setAppMusts(ArrayList<AppMust> _appMusts) {
        appMusts = _appMusts;
    }
}
