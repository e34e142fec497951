/*
 * Feeds screenshot thumbnails into a RecyclerView. onCreateViewHolder builds a fixed-size image
 * view with a placeholder hierarchy. onBindViewHolder loads the thumbnail at the given position
 * and sets a click that opens the preview screen with the full-size list. The thumbnail list sets
 * the item count, and the full-size list is read with the same position index.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.utils.GraphicsUtil;

import java.util.ArrayList;

public class ScreenshotRecyclerAdapter extends RecyclerView.Adapter
{
  Context context;
  /**
   * May be null or empty, in which case clicks on a thumbnail do nothing.
   */
  ArrayList<String> fullSizeUrls;
  private ArrayList<String> thumbnailUrls;

  public ScreenshotRecyclerAdapter(ArrayList<String> thumbnailUrls, ArrayList<String> fullSizeUrls, Context context)
  {
    this.thumbnailUrls = thumbnailUrls;
    this.fullSizeUrls = fullSizeUrls;
    this.context = context;
  }

  public int getItemCount()
  {
    // The item count follows the thumbnail list alone.
    return this.thumbnailUrls.size();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
  {
    SimpleDraweeView draweeView = (SimpleDraweeView)holder.itemView;
    // itemView is the SimpleDraweeView made in onCreateViewHolder, so the cast holds for views
    // created there.
    draweeView.setImageURI(Uri.parse(this.thumbnailUrls.get(position)));
    draweeView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Opens the preview only when the full-size list is non-null and non-empty and its entry
        // at this position is non-empty; the chosen URL and the whole list are both passed on.
        if ((fullSizeUrls != null) && (fullSizeUrls.size() > 0) && (!TextUtils.isEmpty((CharSequence)fullSizeUrls.get(position))))
          ScreenShotPreviewActivity_.intent(context).currentUrl(fullSizeUrls.get(position)).imageUrlList(fullSizeUrls).start();
      }
    });
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    SimpleDraweeView draweeView = new SimpleDraweeView(this.context);
    // Each item is 140 by 245 dp, converted to pixels for the current display density.
    int width = GraphicsUtil.dpToPx(this.context, 140.0F);
    int height = GraphicsUtil.dpToPx(this.context, 245.0F);
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
    draweeView.setLayoutParams(layoutParams);
    Resources resources = this.context.getResources();
    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
    Context context1 = this.context;
    // The same placeholder drawable, center-cropped, serves as the placeholder, failure and
    // progress image, so a loading or failed screenshot looks like an empty one.
    int drawableId1 = R.drawable.detail_screenshot_placeholder;
    Drawable drawable1 = context1.getResources().getDrawable(drawableId1);
    ScalingUtils.ScaleType scaleType1 = ScalingUtils.ScaleType.CENTER_CROP;
    GenericDraweeHierarchyBuilder builder1 = builder.setPlaceholderImage(drawable1, scaleType1);
    Context context2 = this.context;
    int drawableId2 = R.drawable.detail_screenshot_placeholder;
    Drawable drawable2 = context2.getResources().getDrawable(drawableId2);
    ScalingUtils.ScaleType scaleType2 = ScalingUtils.ScaleType.CENTER_CROP;
    GenericDraweeHierarchyBuilder builder2 = builder1.setFailureImage(drawable2, scaleType2);
    Context context3 = this.context;
    int drawableId3 = R.drawable.detail_screenshot_placeholder;
    Drawable drawable3 = context3.getResources().getDrawable(drawableId3);
    ScalingUtils.ScaleType scaleType3 = ScalingUtils.ScaleType.CENTER_CROP;
    GenericDraweeHierarchy hierarchy = builder2.setProgressBarImage(drawable3, scaleType3).build();
    draweeView.setHierarchy(hierarchy);
    return new ScreenshotRecyclerAdapter$Holder(draweeView);
  }
}
