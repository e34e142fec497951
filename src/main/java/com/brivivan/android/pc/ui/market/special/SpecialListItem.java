/*
 * Row view for one special, showing its name, an app count with a suffix that depends on its type,
 * a thumbnail and an action button. SpecialListItem_ looks up its views after inflation, and the
 * adapter sets special, activity and the image-loading objects before the row is shown. The row is
 * its own image-loading listener, so a thumbnail appears only when the finished load matches the
 * special currently bound. Tapping the row's detail controls opens SpecialDetailActivity_ with
 * that special's alias and name.
 */
package com.brivivan.android.pc.ui.market.special;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Special;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903153)
public class SpecialListItem extends LinearLayout implements ImageLoadingListener
{
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView countView;
    @ViewById
    public ImageView thumbnailView;
    @ViewById
    public AppActionButton actionButton;

    /**
     * The adapter sets this on every getView. The click handlers and onLoadingComplete both read
     * it at the time they run, so a recycled row acts on whichever special it currently shows.
     */
    public Special special;
    public Activity activity;

    /**
     * The adapter copies these in only when it creates the row; a row built any other way has them
     * null.
     */
    ImageLoader imageLoader;
    SimpleImageLoadingListener imageLoadingListener;
    DisplayImageOptions displayOptions;

    /**
     * These match the type codes the adapter compares against as the literals 1, 2 and 3.
     */
    private final int typeSoftware = 1;
    private final int typeGame = 2;
    private final int typeApp = 3;

    public SpecialListItem(Context context)
    {
        super(context);
    }

    public SpecialListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void bindView()
    {
        try
        {
            // Codes 1 to 3 pick a suffix, and other codes show only the count; for example, type 2
            // with 12 apps shows 12 followed by the typeGame suffix.
            String typeStr = "";
            if (special.type == typeSoftware)
            {
                typeStr = "款软件";
            }
            else if (special.type == typeGame)
            {
                typeStr = "款游戏";
            }
            else if (special.type == typeApp)
            {
                typeStr = "款应用";
            }


            titleView.setText(special.name);
            countView.setText(special.appsCount + typeStr);
            // A null thumbnails object throws here after both texts are already set, and the
            // exception is only printed.
            imageLoader.loadImage(special.thumbnails.url, displayOptions, this);
            actionButton.refreshDrawableState();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Click
    private void openDetail()
    {
        // Passes the alias and name to the detail screen, then sets fixed enter and exit animation
        // ids right after start so they apply to this launch.
        SpecialDetailActivity_.intentBuilder(activity).withAlias(special.alias).withName(special.name).start();
        activity.overridePendingTransition(2130968578, 2130968577);
    }

    @Click(R.id.openDetailButton)
    private void openDetailButton()
    {
        SpecialDetailActivity_.intentBuilder(activity).withAlias(special.alias).withName(special.name).start();
        activity.overridePendingTransition(2130968578, 2130968577);
    }

    /**
     * Failures, starts and cancellations are ignored, so the thumbnail keeps whatever it showed
     * before.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason)
    {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // The bitmap is only shown if it belongs to the special the row shows when it arrives.
        if (special != null && special.thumbnails != null && imageUri != null && imageUri.equals(special.thumbnails.url))
        {
            thumbnailView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {

    }
}
