/*
 * Shows one emotion as a selectable cell in a collection grid, sharing a selected-id list and an
 * action mode with the owning WeChatListActivity. bind fills the views and installs the click
 * handlers. A long press outside action mode selects the cell and asks the activity to update its
 * action mode. Inside action mode a tap toggles the selection, and outside it a tap opens the
 * detail screen. bind uses activity, imageLoader and the display options without checks, so they
 * must be assigned before it runs.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import android.annotation.SuppressLint;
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
import com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;
import com.brivivan.db.EmotionDao;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.item_grid_collect)
public class WeChatCollectViewItem extends RelativeLayout {
    @ViewById
    ImageView thumb;
    @ViewById
    ImageView lockIcon;
    @ViewById
    ImageView animationIcon;
    @ViewById
    TextView title;
    @ViewById
    TextView countText;
    @ViewById
    LinearLayout container;
    @ViewById
    LinearLayout selectedMark;

    @Pref
    CommonPrefs_ prefs;

    /**
     * Owning list screen. This cell reads and changes its selectedIds collection and reads its
     * actionMode field directly.
     */
    public WeChatListActivity activity;
    int position;

    ImageLoader imageLoader;
    SimpleImageLoadingListener loadingListener;
    DisplayImageOptions displayOptions;
    EmotionDao emotionDao;

    private Emotion emotion;


    public WeChatCollectViewItem(Context context) {
        super(context);
    }

    public WeChatCollectViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebinds every view from the given emotion. Each visibility is reset before the condition
     * that may show it, so a reused cell shows nothing left over from an earlier emotion.
     */
    final void bind(final Emotion emotion, int i) {
        this.emotion = emotion;
        position = i;
        imageLoader.displayImage(emotion.Thumb, thumb, displayOptions, loadingListener);
        title.setText(emotion.Title);
        countText.setText(emotion.Count + "张，分享：" + emotion.TotalSent + "次");
        if (emotion.IsAnimation) {
            animationIcon.setVisibility(VISIBLE);
        } else {
            animationIcon.setVisibility(GONE);
        }

        // Hidden first so the lock shows only when the check below passes. A zero SharingLockBatch
        // means no lock; otherwise the lock shows while the stored pref is below the batch. For
        // example, pref 2 and batch 3 shows it, while pref 3 hides it.
        lockIcon.setVisibility(GONE);
        if (emotion.SharingLockBatch != 0) {
            if (prefs.sharingLockBatchField().get() < emotion.SharingLockBatch) {
                lockIcon.setVisibility(VISIBLE);
            }
        }

        // Show the selection mark if this emotion is already selected
        selectedMark.setVisibility(GONE);
                // Linear scan of the shared selection, stopping at the first Integer equal to this
                // emotion's Id.
                if (activity.selectedIds.size() > 0) {
            for (Integer itemID : activity.selectedIds) {
                if (itemID.equals(emotion.Id)) {
                    selectedMark.setVisibility(VISIBLE);
                    break;
                }
            }
        }

        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            @SuppressLint("AppCompatMethod")
            public boolean onLongClick(View view) {
                // Selection starts only when no action mode is active. Returning true consumes the
                // press, so no click follows it.
                if (activity.actionMode == null) {
                    select();
                    activity.updateActionMode();
                }
                return true;
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("AppCompatMethod")
            public void onClick(View v) {
                // Inside action mode the mark's visibility is the selection state: GONE selects,
                // and VISIBLE deselects by removing the boxed Id.
                if (activity.actionMode != null) {
                    if (selectedMark.getVisibility() == GONE) {
                        select();
                    } else if (selectedMark.getVisibility() == VISIBLE) {
                        selectedMark.setVisibility(GONE);
                        activity.selectedIds.remove(Integer.valueOf(emotion.Id));
                    }
                    // Runs after either toggle so the activity can refresh its action mode from
                    // the changed selection.
                    activity.updateActionMode();
                } else {
                    openDetail();
                }
            }
        });
    }

    /**
     * Marks the cell and adds its Id to the shared selection without checking what is already
     * there.
     */
    public final void select() {
        selectedMark.setVisibility(VISIBLE);
        activity.selectedIds.add(emotion.Id);
    }

    final void openDetail() {
        // Opens the detail screen for this emotion with the fixed source 4 and source id 1 that
        // this grid reports.
        WeChatDetailActivity_.intentFor(activity).emotionId(emotion.Id).source(4).sourceId(1).start();
    }

}
