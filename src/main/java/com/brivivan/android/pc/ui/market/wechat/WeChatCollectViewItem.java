/*
 * Shows one emotion as a list row: thumbnail through the image loader, title, count text,
 * animation and lock icons, and a selection overlay. bind fills the row for an emotion and
 * position, and derives the overlay from the activity's shared selectedIds, so recycled rows match
 * the current selection. Click and long-click listeners call select or openDetail, and select both
 * shows the overlay and records the id in that list. activity, imageLoader, displayOptions,
 * imageLoadingListener and prefs must be set before bind runs.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.db.EmotionDao;

import java.util.Iterator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.wechat_collect_row)
public class WeChatCollectViewItem extends RelativeLayout
{

  @ViewById
  ImageView animationIcon;
  public WeChatListActivity activity;

  @ViewById
  LinearLayout itemLayout;
  int position;

  @ViewById
  ImageView lockIcon;

  @Pref
  CommonPrefs_ prefs;

  @ViewById
  LinearLayout selectedLayout;

  @ViewById
  ImageView thumbView;

  @ViewById
  TextView titleView;

  @ViewById
  TextView countView;

  ImageLoader imageLoader;

  SimpleImageLoadingListener imageLoadingListener;

  DisplayImageOptions displayOptions;

  EmotionDao emotionDao;
  private Emotion emotion;

  public WeChatCollectViewItem(Context context)
  {
    super(context);
  }

  public WeChatCollectViewItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  final void bind(Emotion emotion, int position)
  {
    this.emotion = emotion;
    this.position = position;
    this.imageLoader.displayImage(emotion.Thumb, this.thumbView, this.displayOptions, this.imageLoadingListener);
    this.titleView.setText(emotion.Title);
    // The format string receives Count boxed as an Integer and TotalSent unchanged, as its first
    // and second arguments.
    this.countView.setText(String.format(getResources().getString(R.string.wechat_collect_count), new Object[] { Integer.valueOf(emotion.Count), emotion.TotalSent }));
    this.animationIcon.setVisibility(emotion.IsAnimation ? View.VISIBLE : View.GONE);
    // Locked only when the emotion has a lock batch and the unlocked batch stored in prefs is
    // lower; a batch of 0 means no lock. The icon is hidden otherwise, so a recycled cell does not
    // keep it visible.
    if ((emotion.SharingLockBatch != 0) && (this.prefs.sharingLockBatch().get() < emotion.SharingLockBatch))
      this.lockIcon.setVisibility(View.VISIBLE);
    else
      this.lockIcon.setVisibility(View.GONE);
    // Hidden first so a recycled row drops an earlier emotion's overlay. It is shown again only if
    // the emotion's id appears in selectedIds; for example, with ids 3 and 7 selected, a row for
    // id 7 shows it.
    this.selectedLayout.setVisibility(View.GONE);
    if (this.activity.selectedIds.size() > 0)
    {
      Iterator<Integer> iterator = this.activity.selectedIds.iterator();
      while (iterator.hasNext())
        if (iterator.next().equals(emotion.Id))
        {
          this.selectedLayout.setVisibility(View.VISIBLE);
          break;
        }
    }
    // Fresh listeners are attached on every bind, so the click listener holds the emotion now
    // shown rather than one from an earlier use of the row.
    this.itemLayout.setOnLongClickListener(new WeChatCollectViewItemLongClickListener(this));
    this.itemLayout.setOnClickListener(new WeChatCollectViewItemClickListener(this, emotion));
  }

  public final void select()
  {
    this.selectedLayout.setVisibility(View.VISIBLE);
    // The id goes into the activity's shared list, which bind reads to restore the overlay when
    // the row is reused.
    this.activity.selectedIds.add(this.emotion.Id);
  }

  final void openDetail()
  {
    // Opens the detail screen for this row's emotion, passing source 4 and sourceId 1.
    WeChatDetailActivity_.intentFor(this.activity).emotionId(this.emotion.Id).source(4).sourceId(1).start();
  }
}
