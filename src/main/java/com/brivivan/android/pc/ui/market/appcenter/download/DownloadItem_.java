/*
 * Adds view binding and thread switching on top of DownloadItem for one row of the download list.
 * Each constructor calls showPopupMenu, which creates the preferences helper and registers this
 * object with its own OnViewChangedNotifier. onFinishInflate then inflates
 * R.layout.app_center_download_item once and fires that notifier, which calls onViewChanged to
 * look up the child views, attach click listeners and run initAfterViews. Rows made in code must
 * go through build so that inflation happens, while rows inflated from XML get onFinishInflate
 * from the framework. showToast is moved onto the main thread and startDownloadTask onto a
 * background thread.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadItem_
        extends DownloadItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return DownloadItem_.this.findViewById(id);
        }
    };




    /**
     * Stops the layout from being inflated a second time if onFinishInflate is called more than
     * once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private DownloadItem_(Context context) {
        super(context);
        showPopupMenu();
    }

    public DownloadItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        showPopupMenu();
    }

    /**
     * Use this for rows made in code: the constructor alone inflates nothing, so skipping build
     * leaves every view field null.
     */
    public static DownloadItem build(Context context) {
        DownloadItem_ instance = new DownloadItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflating with this as root adds the layout's children to this view, and notifying
            // only afterwards lets the lookups in onViewChanged find them.
            inflate(getContext(), R.layout.app_center_download_item, this);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    /**
     * The static register call attaches to whichever notifier is current, so this instance's
     * notifier is swapped in first and the previous one is restored afterwards; otherwise
     * onViewChanged would never run for this row.
     */
    private void showPopupMenu() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        prefs = new CommonPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static DownloadItem build(Context context, AttributeSet attrs) {
        DownloadItem_ instance = new DownloadItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields a null field, and only the three click targets are
        // null-checked below.
        container = ((LinearLayout) hasViews.findViewById(R.id.container));
        nameText = ((TextView) hasViews.findViewById(R.id.nameText));
        progressText = ((TextView) hasViews.findViewById(R.id.progressText));
        menuButton = ((ImageView) hasViews.findViewById(R.id.menuButton));
        iconView = ((SimpleDraweeView) hasViews.findViewById(R.id.iconView));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        actionView = ((DownloadActionView) hasViews.findViewById(R.id.actionView));
        stateView = ((DownloadStateView) hasViews.findViewById(R.id.stateView));
        View itemView = hasViews.findViewById(R.id.item);
        if (menuButton != null) {
            // All three click targets share handleClick, which has to tell them apart by the view
            // it is given.
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadItem_.this.handleClick(view);
                }
            }
            );
        }
        if (actionView != null) {
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadItem_.this.handleClick(view);
                }
            }
            );
        }
        if (itemView != null) {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadItem_.this.handleClick(view);
                }
            }
            );
        }
        // Runs only after every field above is assigned, so initAfterViews can read them.
        initAfterViews();
    }

    @Override
    public final void showToast(final String text) {
        // Runs the parent's toast on the main thread with no delay, so callers on any thread can
        // use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DownloadItem_.super.showToast(text);
            }
        }, 0L);
    }

    @Override
    protected final void startDownloadTask(final App mApp) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                // The parent's work runs off the main thread, and any Throwable, errors included,
                // is handed to the default uncaught-exception handler instead of being lost inside
                // the executor.
                try {
                    DownloadItem_.super.startDownloadTask(mApp);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
