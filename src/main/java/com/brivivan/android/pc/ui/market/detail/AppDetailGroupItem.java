/*
 * Displays one thread as a list row. bindThread copies the thread's author, time, summary, counts
 * and optional title into the row's views and loads the avatar through the image loader, then
 * bindPics fills the picture grid. Each thumbnail opens the picture preview with the tapped
 * picture's URL and the URLs of all the thread's pictures. Tapping the row opens the thread's
 * detail screen by id. The bound thread and its position stay in public fields so the row's click
 * handling can read them later.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.storage.beans.ThreadPic;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_detail_group_item)
public class AppDetailGroupItem extends LinearLayout {
    /**
     * Assigned by onViewChanged in AppDetailGroupItem_ once the app_detail_group_item layout is
     * inflated; they are null before that, so binding must wait for inflation.
     */
    @ViewById public TextView titleText, nickText, timeText, summaryText, postsText, likesText;
    @ViewById public ImageView userAvatar;
    @ViewById GridLayout picGrid;

    /**
     * Set by bindThread and read later by openThread, which needs thread.Id when the row is
     * tapped.
     */
    public Thread thread;
    public int position;

    ImageLoader imageLoader;
    DeviceHelper deviceHelper;
    PackageManager packageManager;

    /**
     * Display settings handed to the image loader: avatarOptions for the author icon, picOptions
     * for grid thumbnails.
     */
    DisplayImageOptions avatarOptions;
    DisplayImageOptions picOptions;

    /**
     * Context used to start both the thread-detail screen and the picture-preview screen.
     */
    AppDetailActivity activity;
    FormatHelper formatHelper;

    public AppDetailGroupItem(Context context) {
        super(context);
    }

    /**
     * A null thread still records thread and position but leaves every view showing what it held
     * before.
     */
    private void bindThread(Thread thread, int position) {
        this.thread = thread;
        this.position = position;
        // The avatar is requested only when an icon URL exists; with no URL the image view keeps
        // its previous image.
        if (thread != null && !TextUtils.isEmpty(thread.UserIcon)) {
            imageLoader.displayImage(thread.UserIcon, userAvatar, avatarOptions);
        }

        if (thread != null) {
            nickText.setText(thread.UserNick);
            timeText.setText(thread.Time);
            summaryText.setText(thread.Summary);
            postsText.setText(String.valueOf(thread.Posts));
            likesText.setText(thread.Likes);

            // A null or empty title hides the title line entirely rather than leaving a blank gap.
            if (TextUtils.isEmpty(thread.Title)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(thread.Title);
            }
            bindPics(thread, picGrid);
        }
    }

    // Shows one thumbnail per picture in the grid's image views and hides the unused ones.
    private void bindPics(Thread thread, GridLayout picGrid) {
        // Assumes picGrid has exactly nine ImageView children; pictures beyond the grid's
        // children get no thumbnail.
        final GridLayout grid = picGrid;
        // Example: 3 pictures fill children 0 to 2 and the hiding loop below hides children 3 to
        // 8; 12 pictures fill all nine slots and skip the hiding loop; 0 pictures hide the whole
        // grid.
        final int size = thread.Pics.size();
        if (size > 0) {
            grid.setVisibility(View.VISIBLE);
            // Full-size URLs of every picture, including any past the ninth, so the preview
            // receives all of them.
            final List<String> list = new ArrayList<String>();
            for (ThreadPic p : thread.Pics) {
                list.add(p.Url);
            }
            // Stops at the grid's child count so extra pictures never index past the last slot.
            for (int i = 0; i < size && i < grid.getChildCount(); i++) {
                final ImageView pic = (ImageView) grid.getChildAt(i);
                // Filled slots are made visible again because an earlier bind with fewer pictures
                // may have hidden them.
                pic.setVisibility(View.VISIBLE);
                // Captured per slot so each click listener keeps its own picture's URL.
                final ThreadPic threadPic = thread.Pics.get(i);
                imageLoader.displayImage(threadPic.Thumb, pic, picOptions);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThreadPicturePreviewActivity_.intentBuilder(activity).picture(threadPic.Url).pictures(list).start();
                    }
                });
            }
            // Hides the slots from index 8 down to index size, leaving only the slots just filled.
            if (size < 9) {
                for (int i = 8; i > size - 1; i--) {
                    ImageView pic = (ImageView) grid.getChildAt(i);
                    pic.setVisibility(View.GONE);
                }
            }
        } else {
            grid.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the thread-detail screen for the bound thread; any exception while doing so, such as
     * from a thread that was never bound, is printed instead of thrown.
     */
    @Click
    private void openThread() {
        try {
            ThreadDetailActivity_.intentBuilder(activity).threadId(thread.Id).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
