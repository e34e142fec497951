/*
 * Holds the thumbnail and check icon of one photo grid cell. The constructor tags the cell view
 * with itself so ImageAdapter can recover the holder when the view is recycled.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class ImageAdapter$ViewHolder
{
    final ImageAdapter adapter;
    SimpleDraweeView thumbnail;
    ImageView checkView;

    ImageAdapter$ViewHolder(ImageAdapter adapter, View view)
    {
        super();
        this.adapter = adapter;
        thumbnail = (SimpleDraweeView)view.findViewById(com.brivivan.android.pc.R.id.gallery_photo_image);
        checkView = (ImageView)view.findViewById(com.brivivan.android.pc.R.id.gallery_photo_check);
        view.setTag(this);
    }

    private void bind(Image image)
    {
        // A null image leaves the cell unchanged.
        if (image != null)
        {
            checkView.setVisibility(View.VISIBLE);
            // The icon depends on membership in the adapter's selectedImages list, whose lookup
            // matches images by path ignoring case.
            if (adapter.selectedImages.contains(image))
            {
                checkView.setImageResource(2130837758);
            } else
            {
                checkView.setImageResource(2130837759);
            }
            // Decodes the file toward 50 by 50 pixels so thumbnails stay small in memory.
            ImageRequest imagerequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(image.path))).setResizeOptions(new ResizeOptions(50, 50)).build();
            // Passing the old controller lets Fresco reuse it for a recycled view instead of
            // starting fresh.
            PipelineDraweeController controller = (PipelineDraweeController)Fresco.newDraweeControllerBuilder().setOldController(thumbnail.getController()).setImageRequest(imagerequest).build();
            thumbnail.setController(controller);
        }
    }
}
