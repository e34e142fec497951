package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;

/**
 * A cached app list with a paging position; clear resets both together.
 */
public class AppsStorage {
    public ArrayList<App> apps = new ArrayList<App>();
    public int position = 0;

    public final void clear() {
        apps.clear();
        position = 0;
    }

    /**
     * Called when the main screen starts: a list kept in memory from an earlier main screen is
     * dropped, with its paging position, so the screen loads it fresh.
     */
    public final void checkStorageProduct() {
        if (!apps.isEmpty() || position != 0) {
            clear();
        }
    }
}
