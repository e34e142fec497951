package com.brivivan.android.pc.otto;

public class UploadPictureEvent {

    private int[] pictures;

    /**
     * Stores the array reference as given, without copying it.
     */
    private UploadPictureEvent(int[] pictures) {
        this.pictures = pictures;
    }

    private int[] getPictures() {
        return pictures;
    }

}
