/*
 * Fades each image in only the first time its url is shown while the process lives, because the
 * record of shown urls is a static list shared by every listener instance.
 */
package com.brivivan.android.pc.ui.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Image loading listener that fades an image in the first time its url is shown; later displays
 * of the same url appear at once.
 */
public class DefaultDisplayListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so a url faded through one listener is not faded again through
     * another.
     */
    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load, or a target that is not an ImageView, gets no fade and is not recorded.
        if (loadedImage != null && view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                // Runs a 500 ms fade on the image view.
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
