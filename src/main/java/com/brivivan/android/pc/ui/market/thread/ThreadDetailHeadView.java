/*
 * Header of a thread detail screen: it shows the thread's author, title, content, like and reply
 * counts and pictures, and handles the like button. A caller must first call init, which injects
 * the services and stores the thread id, and then bindDetail to fill the views. A like click
 * checks login and the current liked state, then doLike calls the API and onLikeResult updates the
 * count and button. loadDetail fetches the detail and in onDetailLoaded either marks it liked or
 * likes it. The ThreadDetailHeadView_ subclass finds the views, wires the like click and runs the
 * @Background and @UiThread methods on their threads.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.ThreadDetail;
import com.brivivan.android.pc.storage.beans.ThreadDetailResult;
import com.brivivan.android.pc.storage.beans.ThreadPic;
import com.brivivan.android.pc.ui.base.widget.ContentTextView;
import com.brivivan.android.pc.ui.base.widget.MyMovementMethod;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.thread_detail_hot_apps_head_item)
public class ThreadDetailHeadView extends LinearLayout {
    Logger logger = Logger.getLogger("ThreadDetailHeadView");

    @ViewById
    TextView userNickText;

    @ViewById
    TextView timeText;

    @ViewById
    ContentTextView contentText;

    @ViewById
    ImageView userAvatar;

    @ViewById
    LinearLayout picContainer;

    @ViewById
    TextView repliesText;

    @ViewById
    TextView likesText;

    @ViewById
    TextView extraText;

    @ViewById
    RelativeLayout replyLayout;

    @ViewById
    RelativeLayout replyBar;
    
    @ViewById
    TextView hintText;
    
    @ViewById
    TextView titleText;
    
    @ViewById
    ImageView likeButton;
    
    @ViewById
    View replyDivider;
    
    @Inject
    ImageLoader imageLoader;

    @Inject
    @Named("thread")
    DisplayImageOptions threadImageOptions;

    @Inject
    @Named("user")
    DisplayImageOptions userImageOptions;

    @Inject
    LayoutInflater layoutInflater;

    /**
     * Injected rather than taken from init's parameter; it is used for strings, toasts and
     * starting the login and picture preview screens.
     */
    @Inject
    ThreadDetailActivity activity;
    
    @Inject
    UserStorage userStorage;
    
    @Inject
    GameApi gameApi;
    
    @Inject
    StringHelper stringHelper;
    
    /**
     * Set by init and sent to the API by doLike and loadDetail.
     */
    private int threadId;

    /**
     * The last detail given to bindDetail, null before that; onLikeClick and onLikeResult read it.
     */
    private ThreadDetail threadDetail;

    public ThreadDetailHeadView(Context context) {
        super(context);
    }

    public ThreadDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Must run before any other method here, because they all use the injected fields.
     */
    public final void init(ThreadDetailActivity activity, int threadId) {
        activity.getObjectGraph().inject(this);
        this.threadId = threadId;
    }

    public final void bindDetail(final ThreadDetail detail) {
        this.threadDetail = detail;
        hintText.setVisibility(View.VISIBLE);
        userNickText.setText(detail.UserNick);
        // The hint always shows the thread-host label, whatever the detail holds.
        hintText.setText(activity.getString(R.string.threadly_host));
        timeText.setText(detail.Time);

        if (!TextUtils.isEmpty(detail.Title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(detail.Title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        contentText.setMovementMethod(MyMovementMethod.getInstance());
        contentText.setText(StringHelper.parseContent(detail.Content, activity));
        // Zero likes gets its own string instead of a formatted "0".
        if (detail.Likes == 0) {
            likesText.setText(activity.getString(R.string.likes_empty));
        } else {
            likesText.setText(String.format(activity.getString(R.string.likes),
                    detail.Likes));
        }
        // The reply layout, bar and divider are shown or hidden together, and the count only
        // appears when there is at least one post.
        if (detail.Posts > 0) {
            replyLayout.setVisibility(View.VISIBLE);
            replyBar.setVisibility(View.VISIBLE);
            replyDivider.setVisibility(View.VISIBLE);
            repliesText.setText(String.format(
                    activity.getString(R.string.replies), detail.Posts));
        } else {
            hideReplies();
        }
        
        if(detail.IsUserLike) {
            likeButton.setSelected(true);  
        } else {
            likeButton.setSelected(false);
        }

        imageLoader.displayImage(detail.UserIcon, userAvatar, userImageOptions);
        // The avatar is loaded before this early return, so a thread without pictures still shows
        // it.
        if (detail.Pics == null || detail.Pics.isEmpty()) {
            picContainer.setVisibility(View.GONE);
            return;
        }
        picContainer.setVisibility(View.VISIBLE);
        // Old picture views are cleared so that binding again does not add duplicates.
        picContainer.removeAllViews();
        // One list is shared by all click listeners, so tapping any picture opens the preview at
        // that URL with every URL in the thread.
        final List<String> list = new ArrayList<String>();
        for (final ThreadPic pic : detail.Pics) {
            ImageView iv = (ImageView) layoutInflater.inflate(R.layout.image,
                    null);
            // shrink pictures wider than the screen, keeping the aspect ratio
            int screenWidth = getResources().getDisplayMetrics().widthPixels - 50;
            // Example: with widthPixels 1080, screenWidth is 1030; a 2060x1000 picture becomes
            // 1030 wide and 1000*1030/2060 = 500 high. Multiplying before dividing keeps integer
            // precision. The ThreadPic itself is changed, so binding it again keeps the reduced
            // size.
            if (pic.Width > screenWidth) {
                pic.Height = pic.Height * screenWidth / pic.Width;
                pic.Width = screenWidth;
            }
            // These are LinearLayout params in pixels; the 20-pixel top margin spaces the stacked
            // pictures apart.
            LayoutParams params = new LayoutParams(pic.Width, pic.Height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = 20;
            iv.setLayoutParams(params);
            imageLoader.displayImage(pic.Url, iv, threadImageOptions);
            list.add(pic.Url);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadPicturePreviewActivity_.intentBuilder(activity)
                            .picture(pic.Url).pictures(list).start();
                }
            });
            picContainer.addView(iv);
        }
    }

    /**
     * Repeats the picture part of bindDetail: it hides the container when there are no pictures,
     * otherwise builds one scaled, clickable ImageView per picture.
     */
    private void bindPics(final ThreadDetail detail) {
        if (detail.Pics == null || detail.Pics.isEmpty()) {
            picContainer.setVisibility(View.GONE);
            return;
        }
        picContainer.setVisibility(View.VISIBLE);
        picContainer.removeAllViews();
        final List<String> list = new ArrayList<String>();
        for (final ThreadPic pic : detail.Pics) {
            ImageView iv = (ImageView) layoutInflater.inflate(R.layout.image,
                    null);
            // shrink pictures wider than the screen, keeping the aspect ratio
            int screenWidth = getResources().getDisplayMetrics().widthPixels - 50;
            if (pic.Width > screenWidth) {
                pic.Height = pic.Height * screenWidth / pic.Width;
                pic.Width = screenWidth;
            }
            LayoutParams params = new LayoutParams(pic.Width, pic.Height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = 20;
            iv.setLayoutParams(params);
            imageLoader.displayImage(pic.Url, iv, threadImageOptions);
            list.add(pic.Url);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadPicturePreviewActivity_.intentBuilder(activity)
                            .picture(pic.Url).pictures(list).start();
                }
            });
            picContainer.addView(iv);
        }
    }
    
    /**
     * The subclass calls this when likeButton is clicked.
     */
    @Click
    public final void onLikeClick() {
        if (!userStorage.isLoggedIn()) {
            showToast(activity.getResources().getString(R.string.need_login));
            // Login is started for a result with request code 2.
            LoginActivity_.intentBuilder(activity).startForResult(2);
            return;
        }
        // Either the server's flag or the button's selected state, which a successful like sets,
        // blocks a second like.
        if ((threadDetail != null && threadDetail.IsUserLike) || likeButton.isSelected()) {
            showToast(activity.getString(R.string.like_point_like_state));
            return;
        }
        doLike();
    }
    
    /**
     * The subclass runs this on a background executor; any exception from the API call is reported
     * as a failed like.
     */
    @Background
    void doLike() {
        try {
            gameApi.addThreadLike(threadId);
            onLikeResult(true);
        } catch (Exception e) {
            e.printStackTrace();
            onLikeResult(false);
        }
    }
    
    @UiThread
    void onLikeResult(boolean result) {
        if (result) {
            // The displayed count is threadDetail.Likes + 1 without changing threadDetail; for
            // example, 4 likes shows 5.
            likesText.setText(String.format(activity.getString(R.string.likes),
                    threadDetail.Likes + 1));
            likeButton.setSelected(true);
        } else {
            likeButton.setSelected(false);
            showToast(activity.getString(R.string.like_point_failed));
        }
    }
    
    /**
     * A failed request leaves result null, which onDetailLoaded ignores.
     */
    @Background
    public void loadDetail() {
        ThreadDetailResult result = null;
        try {
            result = gameApi.getThreadDetail(threadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDetailLoaded(result);
    }
    
    @UiThread
    void onDetailLoaded(ThreadDetailResult result) {
        // A Code of 0 counts as success; the user is then either told they already liked the
        // thread or the like is sent.
        if (result != null && result.Code == 0) {
            if (result.Data.IsUserLike) {
                showToast(activity.getString(R.string.like_point_like_state));
                likeButton.setSelected(true);
            } else {
                doLike();
            }
        }
    }
    
    /**
     * Posted to the main thread by the subclass, so background methods may call it.
     */
    @UiThread
    void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
    
    private void hideReplies() {
        replyLayout.setVisibility(View.GONE);
        replyBar.setVisibility(View.GONE);
        replyDivider.setVisibility(View.GONE);
    }

    /**
     * Formats the count with the same string as bindDetail.
     */
    private void showReplyCount(int count) {
        repliesText.setText(String.format(activity.getString(R.string.replies),
                count));
    }
}
