/*
 * Holds one banner's image URL, title and App, and shows the image in its ImageView. loadImage
 * sends a non-empty URL to the image loader with the stored options, and shows a default icon when
 * the URL is empty. imageView is bound, and application injected, by the generated
 * BannerImageItem_ subclass.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_banner_image)
public class BannerImageItem extends LinearLayout {
    public String imageUrl;
    /** The banner's title, kept with its image. */
    public String title;
    public App app;
    /**
     * Injected in the generated subclass's init, not in these constructors.
     */
    @org.androidannotations.annotations.App
    MyApplication application;
    /**
     * Not set here: imageLoader and displayImageOptions must be assigned before loadImage gets a
     * non-empty URL.
     */
    public ImageLoader imageLoader;
    public SimpleImageLoadingListener imageLoadingListener;
    public DisplayImageOptions displayImageOptions;
    @ViewById(R.id.iv_item)
    public ImageView imageView;

    public BannerImageItem(Context context) {
        super(context);
    }

    public BannerImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BannerImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void loadImage(String imageUrl) {
        // TextUtils.isEmpty is true for both null and "", so either shows the default icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageLoader.displayImage(imageUrl, this.imageView, this.displayImageOptions);
            return;
        }
        this.imageView.setImageResource(R.drawable.ic_app_default_icon);
    }
}
