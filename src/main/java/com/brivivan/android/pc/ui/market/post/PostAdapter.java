/*
 * Feeds rows of PostItem views from the shared PostStorage.posts list, which getCount and getItem
 * read directly. For a new row, getView builds a PostItem and hands it the injected loader,
 * options, helpers, activity and API. Otherwise it reuses the recycled row. It then writes the
 * post's author, time, summary, counts, source, optional title and picture thumbnails into the
 * row. Each thumbnail opens a preview of its picture together with the list of the row's shown
 * picture URLs.
 */
package com.brivivan.android.pc.ui.market.post;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.PostStorage;
import com.brivivan.android.pc.storage.beans.Post;
import com.brivivan.android.pc.storage.beans.ThreadPic;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

// post 界面适配器
public class PostAdapter extends BaseAdapter {
    @Inject
    PostActivity activity;

    @Inject
    PostStorage postStorage;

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

    @Inject
    GameApi gameApi;

    /**
     * Last row built or reused by getView; each call overwrites it, so it only means something
     * during that call.
     */
    PostItem item;

    @Inject
    public PostAdapter() {
    }

    public Object getItem(int position) {
        return getPost(position);
    }

    /**
     * Row count equals the stored list's size; an empty list shows no rows.
     */
    public int getCount() {
        return postStorage.posts.size();
    }

    private Post getPost(int position) {
        return postStorage.posts.get(position);
    }

    /**
     * The id is just the position, so it follows the row's place in the list rather than the post.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is free to recycle, so a new row is inflated and given
        // every dependency; a recycled row already got them when it was made.
        if (convertView == null) {
            this.item = PostItem_.create(this.activity);
            this.item.avatarOptions = this.userImageOptions;
            this.item.picOptions = this.imageOptions;
            this.item.imageLoader = this.imageLoader;
            this.item.activity = this.activity;
            this.item.formatHelper = this.formatHelper;
            this.item.postStorage = this.postStorage;
            this.item.deviceHelper = this.deviceHelper;
            this.item.packageManager = this.packageManager;
            this.item.gameApi = this.gameApi;
        } else {
            // The cast holds because this adapter returns only PostItem views.
            this.item = (PostItem) convertView;
        }
        Post post = this.getPost(position);
        this.item.post = post;
        this.item.position = position;
        if (post != null && !TextUtils.isEmpty(this.item.post.Thread.UserIcon)) {
            this.item.imageLoader.displayImage(this.item.post.Thread.UserIcon, this.item.avatar, this.item.avatarOptions);
        }
        if (post != null) {
            this.item.nickText.setText(post.Thread.UserNick);
            this.item.timeText.setText(post.Thread.Time);
            this.item.summaryText.setText(post.Thread.Summary);
            this.item.replyCountText.setText(String.valueOf(post.Thread.Posts));
            this.item.likesText.setText(post.Thread.Likes);
            this.item.sourceTitleText.setText(post.SourceTitle);
            // The title is hidden for a null or empty title and made visible otherwise, so a
            // recycled row never keeps the previous post's visibility.
            if (TextUtils.isEmpty(post.Thread.Title)) {
                this.item.titleText.setVisibility(View.GONE);
            } else {
                this.item.titleText.setVisibility(View.VISIBLE);
                this.item.titleText.setText(post.Thread.Title);
            }
            com.brivivan.android.pc.storage.beans.Thread thread = post.Thread;
            GridLayout grid = this.item.picGrid;
            // The grid holds 9 ImageView children, indices 0 to 8; pics past them get no cell.
            int picCount = thread.Pics.size();
            if (picCount > 0) {
                grid.setVisibility(View.VISIBLE);
                // Collects the full-size URLs of the shown pictures; every click listener in this
                // row shares this one list, so the preview can page through them.
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < picCount && i < grid.getChildCount(); i++) {
                    ImageView itemImage = (ImageView) grid.getChildAt(i);
                    itemImage.setVisibility(View.VISIBLE);
                    final ThreadPic pic = thread.Pics.get(i);
                    list.add(pic.Url);
                    this.item.imageLoader.displayImage(pic.Thumb, itemImage, this.item.picOptions);
                    // Copied to a final local because the listener must not read the field, which
                    // later getView calls overwrite.
                    final PostItem postItem = this.item;
                    itemImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ThreadPicturePreviewActivity_.intentBuilder(postItem.activity).picture(pic.Url).pictures(list).start();
                        }
                    });
                }
                // Hides unused cells from index 8 down to picCount; with 3 pics, cells 8 to 3 go
                // GONE and 0 to 2 stay visible. With 9 or more, nothing is hidden.
                if (picCount < 9) {
                    for (int i = 8; i > picCount - 1; i--) {
                        ImageView remainImage = (ImageView) grid.getChildAt(i);
                        remainImage.setVisibility(View.GONE);
                    }
                }
            } else {
                // A post with no pictures hides the whole grid.
                grid.setVisibility(View.GONE);
            }
        }
        return this.item;
    }
}
