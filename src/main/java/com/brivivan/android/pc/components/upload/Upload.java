/*
 * Pairs a picture's file path with its batch position for the compress and upload tasks.
 */
package com.brivivan.android.pc.components.upload;

public class Upload {

    public String path;//原图的绝对路径
    public int index;//第几张

    public Upload(int index, String path) {
        this.index = index;
        this.path = path;
    }

}
