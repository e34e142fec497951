/*
 * Backs a photo grid over one list of images and tracks which ones are checked. setImages swaps
 * the list and clears selections. toggleSelection and selectPaths change selectedImages, and
 * getView draws each cell with a check icon taken from that list and a 50 by 50 thumbnail loaded
 * through Fresco. In this file, Image.selected is set only by toggleSelection.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brivivan.android.pc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class ImageAdapter extends BaseAdapter {

    Logger logger = Logger.getLogger(ImageAdapter.class.getSimpleName());
    @Inject
    LayoutInflater inflater;
    private List<Image> images = new ArrayList<Image>();
    /**
     * Package-private so each ViewHolder can test membership; contains and remove use
     * Image.equals, which matches by path ignoring case.
     */
    List<Image> selectedImages = new ArrayList<Image>();

    @Inject
    public ImageAdapter() {
    }

    public final void setImages(List<Image> images) {
        // Cleared first so checks never carry over to a new image set; a null or empty list
        // empties the held list in place.
        selectedImages.clear();
        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * convertView must carry an ImageAdapter$ViewHolder tag, as views from getView do. This flips
     * the image's membership in selectedImages, sets the image's own flag to match, and updates
     * only that row's icon, without a full redraw.
     */
    public final void toggleSelection(Image image, View convertView) {
        ImageAdapter$ViewHolder viewHolder = (ImageAdapter$ViewHolder) convertView.getTag();
        // The flag becomes the opposite of current list membership, so a flag out of step with the
        // list is brought back in line here.
        image.selected = !selectedImages.contains(image);
        if (image.selected) {
            selectedImages.add(image);
            viewHolder.checkView.setImageResource(R.drawable.image_selected);
        } else {
            selectedImages.remove(image);
            viewHolder.checkView.setImageResource(R.drawable.image_not_selected);
        }
    }

    public final void selectPaths(ArrayList<String> paths) {
        // Each path matching a loaded image is added and unknown paths are skipped; a path already
        // selected adds a second entry.
        for (String s : paths) {
            Image image = findImageByPath(s);
            if (image != null)
                selectedImages.add(image);
        }
        // Redraws whenever the list is non-empty, including selections made before this call.
        if (selectedImages.size() > 0)
            notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first case-insensitive path match, or null when none or no images
     * are loaded.
     */
    private Image findImageByPath(String path) {
        if (images != null && images.size() > 0) {
            for (Image i : images) {
                if (i.path.equalsIgnoreCase(path)) {
                    return i;
                }
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    private Image getImage(int position) {
        // Positions come from the list view, which stays within getCount, so the index is in
        // range.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageAdapter$ViewHolder viewHolder = null;
        // A new cell gets a holder tagged onto it; recycled cells read that holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gallery_photo, parent, false);
            viewHolder = new ImageAdapter$ViewHolder(this, convertView);
        } else {
            viewHolder = (ImageAdapter$ViewHolder) convertView.getTag();
        }
        Image image = getImage(position);
        if (image != null) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
            // Same membership test as toggleSelection, so redrawn cells agree with icons set
            // there.
            if (viewHolder.adapter.selectedImages.contains(image)) {
                viewHolder.checkView.setImageResource(R.drawable.image_selected);
            } else {
                viewHolder.checkView.setImageResource(R.drawable.image_not_selected);
            }
            // A 50 by 50 resize keeps decoding cheap for many small grid cells.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(image.path)))
                    .setResizeOptions(new ResizeOptions(50, 50))
                    .build();
            // Handing over the cell's current controller lets Fresco reuse it when the view is
            // recycled.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(viewHolder.thumbnail.getController())
                    .setImageRequest(request)
                    .build();
            viewHolder.thumbnail.setController(controller);
        }
        return convertView;
    }
}
