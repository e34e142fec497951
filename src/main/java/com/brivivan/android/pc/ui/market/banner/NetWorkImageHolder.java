/*
 * Turns Banner data into clickable full-size images for a banner pager. createView makes a bare
 * ImageView, and updateUI fills it and attaches a click listener that calls open. open picks the
 * detail-screen source from position and the page index. The injected loader and options are set
 * by NetWorkImageHolder$$InjectAdapter before use.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Banner;
import com.brivivan.android.pc.ui.base.banner.BannerHolder;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds the pages of the home banners: each page is an image loaded from the banner's url, and
 * a tap opens the banner's app. position is the banner's home page (1 apps, 2 games), which the
 * source of the opened detail names. A placeholder banner (AdType -1) shows the default art and
 * opens nothing.
 */
public class NetWorkImageHolder implements BannerHolder<Banner> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    @Named("banner")
    DisplayImageOptions displayImageOptions;

    /**
     * Defaults to 0, which open treats like apps, giving "banner/app/" sources.
     */
    private int position;

    @Inject
    public NetWorkImageHolder() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public View createView(Context context) {
        // Image content and the click listener come later, in updateUI, so the same view can be
        // rebound to another banner.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void updateUI(final Context context, View view, final int index, final Banner data) {
        ImageView imageView = (ImageView) view;
        // A null banner, AdType -1, or an empty ImgUrl all show the default icon.
        if (data == null || data.AdType == -1 || TextUtils.isEmpty(data.ImgUrl)) {
            imageView.setImageResource(R.drawable.ic_app_default_icon);
        } else if (imageLoader != null) {
            imageLoader.displayImage(data.ImgUrl, imageView, displayImageOptions);
        }
        // A new listener replaces the old one on each update, so a reused view opens the banner it
        // currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(context, index, data);
            }
        });
    }

    /** Opens the banner's target: the detail of its app. A banner without an app opens nothing. */
    public boolean open(Context context, int index, Banner data) {
        // Each of these cases returns false without starting anything.
        if (data == null || data.AdType == -1 || data.app == null || TextUtils.isEmpty(data.app.packageName)) {
            return false;
        }
        // For example, position 2 and index 3 give "banner/game/3"; position 0 or 1 with index 3
        // gives "banner/app/3".
        String source = (position == 2 ? "banner/game/" : "banner/app/") + index;
        AppDetailActivity_.intent(context).packageName(data.app.packageName).appName(data.app.title).from(source).start();
        return true;
    }
}
