/*
 * Subclass of ThreadDetailHeadView that inflates its layout, finds its views and moves its
 * annotated methods onto the right threads. Each constructor registers the view with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and triggers onViewChanged,
 * which assigns the view fields and the like-click listener. The @UiThread methods are posted to a
 * main-looper Handler, and the @Background methods are submitted to BackgroundExecutor, where any
 * Throwable goes to the default uncaught-exception handler.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.ThreadDetailResult;
import com.brivivan.android.pc.ui.base.widget.ContentTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadDetailHeadView_ extends ThreadDetailHeadView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ThreadDetailHeadView_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating twice, whether onFinishInflate comes from build or from the
     * framework after XML inflation.
     */
    private boolean _alreadyInflated_ = false;

    /**
     * Owned by this instance; _init_ registers this view with it, and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so code creates instances through build(Context), which also inflates.
     */
    private ThreadDetailHeadView_(Context context) {
        super(context);
        _init_();
    }

    public ThreadDetailHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init_();
    }

    /**
     * The constructor alone leaves the view fields null; calling onFinishInflate here makes them
     * usable at once. init must still be called to inject the services.
     */
    public static ThreadDetailHeadView build(Context context) {
        ThreadDetailHeadView_ instance = new ThreadDetailHeadView_(
                context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!_alreadyInflated_) {
            _alreadyInflated_ = true;
            // The layout's children are added to this LinearLayout itself.
            inflate(getContext(), R.layout.thread_detail_hot_apps_head_item,
                    this);
            // This calls onViewChanged with viewFinder_, which assigns every view field.
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    /**
     * The shared static notifier is swapped for this instance's, so the listener lands here, and
     * is then restored so that whatever was registering before is not disturbed.
     */
    private void _init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static ThreadDetailHeadView build(Context context,
            AttributeSet attrs) {
        ThreadDetailHeadView_ instance = new ThreadDetailHeadView_(
                context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The field-to-id mapping is kept here; renaming a layout id means changing it here.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        userNickText = (TextView) hasViews.findViewById(R.id.tvUserNick);
        userAvatar = (ImageView) hasViews.findViewById(R.id.ivAvatar);
        contentText = (ContentTextView) hasViews.findViewById(R.id.tvContent);
        picContainer = (LinearLayout) hasViews.findViewById(R.id.layoutPic);
        repliesText = (TextView) hasViews.findViewById(R.id.tvPost);
        likesText = (TextView) hasViews.findViewById(R.id.tvSupport);
        extraText = (TextView) hasViews.findViewById(R.id.tvGot);
        replyLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutGt);
        replyBar = (RelativeLayout) hasViews.findViewById(R.id.layoutPost);
        timeText = (TextView) hasViews.findViewById(R.id.tvTime);
        hintText = (TextView) hasViews.findViewById(R.id.tvHint);
        likeButton = (ImageView) hasViews.findViewById(R.id.ivSupport);
        titleText = (TextView) hasViews.findViewById(R.id.tvTheme);
        replyDivider = hasViews.findViewById(R.id.ivLine);
        // When the layout lacks ivSupport, no click listener is set and likes can't be triggered.
        if(likeButton != null) {
            likeButton.setOnClickListener(new OnClickListener() {
    
                @Override
                public void onClick(View view) {
                    onLikeClick();
                }
            });
        }
    }

    @Override
    public final void showToast(final String text) {
        // It posts even when already on the main thread, so the toast waits behind work already
        // queued.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ThreadDetailHeadView_.super.showToast(text);
            }
        });
    }

    @Override
    public final void onDetailLoaded(final ThreadDetailResult result) {
        // The result crosses from the background thread to the UI thread here, before the parent
        // touches any view.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ThreadDetailHeadView_.super.onDetailLoaded(result);
            }
        });
    }

    @Override
    public final void onLikeResult(final boolean result) {
        // This posts to the main thread because the parent updates likesText and likeButton.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ThreadDetailHeadView_.super.onLikeResult(result);
            }
        });
    }

    @Override
    public final void doLike() {
        // The parent already turns exceptions into a failed result, so only other Throwables reach
        // this handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ThreadDetailHeadView_.super.doLike();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void loadDetail() {
        // The API call runs off the main thread, and the parent hands its result back through
        // onDetailLoaded, which this class posts to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ThreadDetailHeadView_.super.loadDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
