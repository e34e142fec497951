/*
 * Holds an int array by reference; the getter returns that same array, so element changes are
 * shared with whoever built the event.
 */
package com.brivivan.android.pc.otto;

public class UploadPictureEvent {

    private int[] pictures;

    public UploadPictureEvent(int[] pictures) {
        this.pictures = pictures;
    }

    public int[] getPictures() {
        return pictures;
    }

}
