/*
 * Feeds a ListView with rows of thread summaries, one AppDetailGroupItem per row. getView hands
 * the injected fields to each newly built row, so injection must finish before the first row is
 * requested. setThreads swaps in the caller's list and asks the list to redraw. getView then binds
 * a thread's avatar, texts, optional title and up to nine picture thumbnails. Tapping a thumbnail
 * opens a preview of all the thread's pictures.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.beans.ThreadPic;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AppDetailGroupAdapter extends BaseAdapter{

    @Inject
    AppDetailActivity activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    @Named("user")
    DisplayImageOptions userImageOptions;
    @Inject
    DisplayImageOptions imageOptions;
    @Inject
    FormatHelper formatHelper;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    PackageManager packageManager;
    /**
     * Holds the row most recently returned by getView; each call overwrites it, so it refers to
     * the current row only while that row is being bound.
     */
    AppDetailGroupItem groupItem;
    /**
     * Starts empty so getCount returns 0 before setThreads is called; later it holds the caller's
     * list by reference.
     */
    private List<com.brivivan.android.pc.storage.beans.Thread> threads = new ArrayList<com.brivivan.android.pc.storage.beans.Thread>();

    @Inject
    public AppDetailGroupAdapter() {
    }

    /**
     * The list passed in is kept itself and must not be null, since getCount calls size on it;
     * later changes the caller makes to it show up after the next notifyDataSetChanged.
     */
    public final void setThreads(final List<com.brivivan.android.pc.storage.beans.Thread> threads) {
        this.threads = threads;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return threads.size();
    }

    private com.brivivan.android.pc.storage.beans.Thread getThread(final int location) {
        return this.threads.get(location);
    }

    @Override
    public Object getItem(int location) {
        return this.getThread(location);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids do not follow a thread when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new row gets the injected loader, image options, helpers and package manager copied
        // in; a recycled row still holds them from when it was built.
        if (convertView == null) {
            this.groupItem = AppDetailGroupItem_.build(activity);
            this.groupItem.avatarOptions = userImageOptions;
            this.groupItem.imageLoader = imageLoader;
            this.groupItem.picOptions = imageOptions;
            this.groupItem.activity = activity;
            this.groupItem.formatHelper = formatHelper;
            this.groupItem.deviceHelper = deviceHelper;
            this.groupItem.packageManager = packageManager;
        } else {
            // A recycled view is cast to AppDetailGroupItem, which holds as long as getView
            // returns only such rows.
            this.groupItem = (AppDetailGroupItem) convertView;
        }
        final com.brivivan.android.pc.storage.beans.Thread t = this.getThread(position);
        final AppDetailGroupItem appDetailGroupItem = this.groupItem;
        // The thread and position are stored on the row on every call, so a recycled row refers to
        // the thread it now shows.
        appDetailGroupItem.thread = t;
        appDetailGroupItem.position = position;
        if (t != null) {
            // With an empty icon no image is loaded and the avatar is cleared, so a recycled row
            // does not keep showing the previous user's avatar.
            if(!TextUtils.isEmpty(t.UserIcon))
                appDetailGroupItem.imageLoader.displayImage(t.UserIcon, appDetailGroupItem.userAvatar,
                    appDetailGroupItem.avatarOptions);
            else {
                appDetailGroupItem.imageLoader.cancelDisplayTask(appDetailGroupItem.userAvatar);
                appDetailGroupItem.userAvatar.setImageDrawable(null);
            }
        }
        if (t != null) {
            appDetailGroupItem.nickText.setText(t.UserNick);
            appDetailGroupItem.timeText.setText(t.Time);
            appDetailGroupItem.summaryText.setText(t.Summary);
            appDetailGroupItem.postsText.setText(String.valueOf(t.Posts));
            appDetailGroupItem.likesText.setText(t.Likes);

            // Visibility is set in both branches because a recycled row may have hidden or shown
            // the title for an earlier thread.
            if (TextUtils.isEmpty(t.Title)) {
                appDetailGroupItem.titleText.setVisibility(View.GONE);
            } else {
                appDetailGroupItem.titleText.setVisibility(View.VISIBLE);
                appDetailGroupItem.titleText.setText(t.Title);
            }

            final GridLayout grid = appDetailGroupItem.picGrid;
            final int size = t.Pics.size();

            if (size > 0) {
                grid.setVisibility(View.VISIBLE);
                // The full-size urls of all pictures are collected once so each thumbnail's click
                // handler can pass the whole set to the preview; with three pictures, any tapped
                // thumbnail sends a three-element list.
                final List<String> urls = new ArrayList<String>();
                for (ThreadPic p : t.Pics) {
                    urls.add(p.Url);
                }
                // Pictures beyond the grid's children get no thumbnail.
                for (int i = 0; i < size && i < grid.getChildCount(); i++) {
                    final ImageView img = (ImageView) grid.getChildAt(i);
                    img.setVisibility(View.VISIBLE);
                    final ThreadPic pic = t.Pics.get(i);
                    appDetailGroupItem.imageLoader.displayImage(pic.Thumb, img, appDetailGroupItem.picOptions);
                    // The listener captures this thread's picture and url list, and the new
                    // listener replaces any one left on a recycled view.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_.intentBuilder(appDetailGroupItem.activity).picture(pic.Url).pictures(urls).start();
                        }
                    });
                }

                // The grid holds nine picture slots; hide the ones left unused.
                if (size < 9 ){
                    // Counts down from the last slot to the first unused one; for size 3, slots 8
                    // through 3 are hidden and slots 0 through 2 stay as set above.
                    for (int i = 8;i > size - 1;i--){
                        final ImageView img = (ImageView) grid.getChildAt(i);
                        img.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no pictures the whole grid is hidden rather than its single slots.
                grid.setVisibility(View.GONE);
            }
        }
        return this.groupItem;
    }
}
