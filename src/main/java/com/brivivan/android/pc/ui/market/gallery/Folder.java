/*
 * Holds one gallery folder's name, path, cover image and image list; two folders are equal when
 * their paths match ignoring case.
 */
package com.brivivan.android.pc.ui.market.gallery;

import java.util.List;

public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        try {
            Folder folder = (Folder) o;
            return path.equalsIgnoreCase(folder.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
