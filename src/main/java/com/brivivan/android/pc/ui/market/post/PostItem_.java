/*
 * Extends PostItem so the row inflates its own layout, finds its child views and wires the two
 * click handlers. It also runs showToast on the main thread and deletePost on a background
 * executor. create is the entry point: it builds the view and calls onFinishInflate. That call
 * inflates the layout once and then notifies the listener registered in the constructor, so
 * onViewChanged assigns every view field. Because the constructor is private, rows can only be
 * made through create.
 */
package com.brivivan.android.pc.ui.market.post;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostItem_ extends PostItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return PostItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating twice, because the framework can also call onFinishInflate after
     * create already has.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread calls
     * showToast.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private PostItem_(Context context) {
        super(context);
        // Swaps in this row's notifier, registers this view on it, then restores the previous
        // global notifier, so the registration goes only to this row's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PostItem create(Context context) {
        PostItem_ instance = new PostItem_(context);
        // Without this call the layout is never inflated and every view field stays null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.post_list_item, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {

        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout, which is why the click listeners
        // below are attached only when their views exist.
        picGrid = (GridLayout) hasViews.findViewById(R.id.picGrid);
        likesText = (TextView) hasViews.findViewById(R.id.likesText);
        deleteText = (TextView) hasViews.findViewById(R.id.deleteText);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        sourceTitleText = (TextView) hasViews.findViewById(R.id.sourceTitleText);
        summaryText = (TextView) hasViews.findViewById(R.id.summaryText);
        avatar = (ImageView) hasViews.findViewById(R.id.avatar);
        timeText = (TextView) hasViews.findViewById(R.id.timeText);
        nickText = (TextView) hasViews.findViewById(R.id.nickText);
        replyCountText = (TextView) hasViews.findViewById(R.id.replyCountText);
        if (deleteText != null) {
            deleteText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showDeleteDialog();
                }
            });
        }
        // threadRoot has no field; it only needs the click handler that opens the thread.
        View viewById = hasViews.findViewById(R.id.threadRoot);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openThreadDetail();
                }
            });
        }
    }

    public void showToast(final String mess) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Calls PostItem's version on the main thread; calling this.showToast here would
                // keep posting itself again.
                PostItem_.super.showToast(mess);
            }
        });
    }

    public void deletePost() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    PostItem_.super.deletePost();
                } catch (Throwable e) {
                    // Passes any error to the default uncaught-exception handler rather than
                    // letting it vanish inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
