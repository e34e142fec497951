/*
 * Collects SDFileBean entries; add keeps count equal to the list size, and sortListByName orders
 * the entries in place.
 */
package com.brivivan.file;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A folder's listing: folders first, then files, each by name (case ignored).
 */
public class SDFileListBean extends Jsonable {
    public String curpath;
    public int count;
    public ArrayList<SDFileBean> list = new ArrayList<SDFileBean>();

    public void add(SDFileBean bean) {
        list.add(bean);
        // count is updated only through add.
        count = list.size();
    }

    public void sortListByName() {
        Collections.sort(list, new Comparator<SDFileBean>() {
            @Override
            public int compare(SDFileBean a, SDFileBean b) {
                // Folders come before files. Within each group, names compare ignoring case, so
                // "b" comes after "A".
                if (a.isdir != b.isdir) {
                    return a.isdir ? -1 : 1;
                }
                return a.name.compareToIgnoreCase(b.name);
            }
        });
    }
}
