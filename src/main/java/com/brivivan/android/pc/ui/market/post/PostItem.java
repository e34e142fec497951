/*
 * A single post row. Its view fields are set once the layout is inflated, and PostAdapter sets the
 * loader, options, helpers, activity, storage and API by hand before binding a post. Tapping the
 * row opens the thread's detail screen by its id. Tapping the delete text asks for confirmation,
 * shows a loading dialog and calls deletePost. deletePost calls the game API, reports the outcome
 * by toast and, on success, asks the activity to remove the post. PostItem_ overrides showToast to
 * run on the main thread and deletePost to run on a background executor.
 */
package com.brivivan.android.pc.ui.market.post;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.PostStorage;
import com.brivivan.android.pc.storage.beans.Post;
import com.brivivan.android.pc.storage.beans.ThreadPic;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

// 帖子item
@EViewGroup(R.layout.post_list_item)
public class PostItem extends LinearLayout {
    @ViewById
    public ImageView avatar;

    @ViewById
    public TextView nickText;

    @ViewById
    public TextView timeText;

    @ViewById
    public TextView titleText;

    @ViewById
    public TextView summaryText;

    @ViewById
    public TextView replyCountText;

    @ViewById
    public TextView likesText;

    @ViewById
    public TextView sourceTitleText;

    @ViewById
    public TextView deleteText;

    /**
     * Package-private, unlike the text views, so PostAdapter in this package reads it directly.
     */
    @ViewById
    GridLayout picGrid;

    /**
     * This and the fields below it to gameApi are not injected; PostAdapter.getView assigns them
     * when it creates the row, and until then they are null.
     */
    ImageLoader imageLoader;

    DisplayImageOptions avatarOptions;

    DisplayImageOptions picOptions;

    FormatHelper formatHelper;

    DeviceHelper deviceHelper;

    PackageManager packageManager;


    PostActivity activity;

    PostStorage postStorage;

    GameApi gameApi;

    /**
     * Created only when the delete is confirmed; deletePost reads it once the request has
     * finished.
     */
    public LoadingDialog loadingDialog;
    // post数据
    public Post post;
    // 帖子所在列表的位置
    public int position;

    public PostItem(Context context) {
        super(context);
    }

    private void bindPost(Post post, int position) {
        this.post = post;
        this.position = position;
        if (post == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.post.Thread.UserIcon)) {
            imageLoader.displayImage(this.post.Thread.UserIcon, avatar, avatarOptions);
        }
        if (post != null) {
            nickText.setText(post.Thread.UserNick);
            timeText.setText(post.Thread.Time);
            summaryText.setText(post.Thread.Summary);
            replyCountText.setText(String.valueOf(post.Thread.Posts));
            likesText.setText(post.Thread.Likes);
            sourceTitleText.setText(post.SourceTitle);
            if (TextUtils.isEmpty(post.Thread.Title)) {
                titleText.setVisibility(GONE);
            } else {
                titleText.setVisibility(VISIBLE);
                titleText.setText(post.Thread.Title);
            }
            com.brivivan.android.pc.storage.beans.Thread thread = post.Thread;
            GridLayout grid = this.picGrid;
            int picCount = thread.Pics.size();
            if (picCount > 0) {
                grid.setVisibility(VISIBLE);
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < picCount; i++) {
                    ImageView itemImage = (ImageView) grid.getChildAt(i);
                    itemImage.setVisibility(VISIBLE);
                    final ThreadPic pic = thread.Pics.get(i);
                    list.add(pic.Url);
                    this.imageLoader.displayImage(pic.Thumb, itemImage, this.picOptions);
                    itemImage.setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            ThreadPicturePreviewActivity_.intentBuilder(PostItem.this.activity).picture(pic.Url).pictures(list).start();
                        }
                    });
                }
                if (picCount < 9) {
                    for (int i = 8; i > picCount - 1; i--) {
                        ImageView remainImage = (ImageView) grid.getChildAt(i);
                        remainImage.setVisibility(GONE);
                    }
                }
            } else {
                grid.setVisibility(GONE);
            }
        }
    }

    private void bindPics(final com.brivivan.android.pc.storage.beans.Thread thread, GridLayout grid) {
        int picCount = thread.Pics.size();
        if (picCount > 0) {
            grid.setVisibility(VISIBLE);
            final List<String> list = new ArrayList<>();
            for (int i = 0; i < picCount; i++) {
                ImageView itemImage = (ImageView) grid.getChildAt(i);
                itemImage.setVisibility(VISIBLE);
                final ThreadPic pic = thread.Pics.get(i);
                list.add(pic.Url);
                this.imageLoader.displayImage(pic.Thumb, itemImage, this.picOptions);
                itemImage.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        ThreadPicturePreviewActivity_.intentBuilder(PostItem.this.activity).picture(pic.Url).pictures(list).start();
                    }
                });
            }
            if (picCount < 9) {
                for (int i = 8; i > picCount - 1; i--) {
                    ImageView remainImage = (ImageView) grid.getChildAt(i);
                    remainImage.setVisibility(GONE);
                }
            }
        } else {
            grid.setVisibility(GONE);
        }
    }

    /**
     * PostItem_ attaches this to the delete text in onViewChanged.
     */
    @Click(R.id.deleteText)
    void showDeleteDialog() {
        // Title, content, positive text and negative text come from string resources.
        new MaterialDialog.Builder(activity)
                .title(R.string.prompt)
                .content(R.string.delete_thread_tips)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    // The positive-button callback; the loading dialog has to exist before
                    // deletePost runs, since deletePost dismisses it.
                    @Override
                    public final void onPositive(MaterialDialog materialDialog) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        deletePost();
                    }
                }).show();
    }

    @Background
    void deletePost() {
        try {
            // A response Code of 0 counts as success. Any other code, or any exception, shows the
            // failure toast and leaves the post in the list.
            if (gameApi.delUserThread(post.Thread.Id).Code == 0) {
                showToast(getResources().getString(R.string.delete_succ));
                activity.removePost(post);
            } else {
                showToast(getResources().getString(R.string.delete_fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.delete_fail));
        }
        // Reached on success, failure and exception alike, so the dialog shown in onPositive is
        // closed in every case.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @UiThread
    void showToast(String mess) {
        // Uses the activity, not the view, as the toast's context.
        Toast.makeText(activity, mess, Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.threadRoot)
    void openThreadDetail() {
        // Any exception while building or starting the intent, such as a row with no bound post,
        // is printed and the tap does nothing.
        try {
            ThreadDetailActivity_.intentBuilder(
                    PostItem.this.activity).
                    threadId(PostItem.this.post.Thread.Id).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
