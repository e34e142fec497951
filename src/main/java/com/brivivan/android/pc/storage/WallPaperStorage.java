/*
 * Holds an in-memory list of WallPaper objects and a public int index.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.WallPaper;

import java.util.ArrayList;

public class WallPaperStorage {
    public ArrayList<WallPaper> wallPapers = new ArrayList<WallPaper>();
    public int index = 0;

    private void reset() {
        wallPapers.clear();
        index = 0;
    }
}
