/*
 * Describes one image file with its path, name, date added, selection flag and index. Equality
 * compares paths ignoring case, so separately built objects for one file match.
 */
package com.brivivan.android.pc.ui.market.gallery;

public class Image {

    public String path;
    public String name;
    public long dateAdded;
    public boolean selected;
    public int index;

    public Image(String path, String name, long dateAdded) {
        this.selected = false;
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    @Override
    public boolean equals(Object o) {
        try {
            Image image = (Image) o;
            return path.equalsIgnoreCase(image.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
