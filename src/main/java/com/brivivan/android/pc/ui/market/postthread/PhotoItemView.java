/*
 * Shows one selected photo in the post screen's photo strip and reports its own removal. The
 * owning activity fills the public loader, options and activity fields before bind is called; bind
 * records the slot index and loads the image, and a remove click hands that index back to the
 * activity.
 */
package com.brivivan.android.pc.ui.market.postthread;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_selected_photo)
public class PhotoItemView extends RelativeLayout {
    @ViewById
    ImageView imageView;

    public ImageLoader imageLoader;
    public SimpleImageLoadingListener listener;
    public DisplayImageOptions displayOptions;
    private int position;
    public PostThreadActivity activity;

    public PhotoItemView(Context context) {
        super(context);
    }

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stored position is the index that removal uses, so it must be rebound whenever the list
     * shifts.
     */
    public final void bind(String path, int pos) {
        this.position = pos;
        imageLoader.displayImage(path, imageView, displayOptions);
    }

    @Click
    final void onRemoveClick() {
        activity.setActionIcon(this.position);
    }
}
