/*
 * Subclass of AppCollectItem that does the wiring its annotations ask for. newInstance constructs
 * it and registers it with a per-instance notifier. It then inflates item_app_collect into itself
 * and lets onViewChanged look up each view by id and attach the action button's click handler.
 * setButtonClickable is routed through a main-looper Handler and refreshDownloadState through
 * BackgroundExecutor, and both end in the superclass method.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCollectItem_
    extends AppCollectItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCollectItem_.this.findViewById(id);
        }
    };


    /**
     * Guards onFinishInflate so the layout is inflated and the views looked up once, even when
     * both newInstance and the framework call it.
     */
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private AppCollectItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * The constructor is private, so instances come from here; calling onFinishInflate inflates
     * the layout and fills the view fields before the item is returned.
     */
    public static AppCollectItem newInstance(Context context) {
        AppCollectItem_ instance = new AppCollectItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            inflate(getContext(), R.layout.item_app_collect, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register this item with it, then
        // restores the previous one, so the notifier fired in onFinishInflate has this item as its
        // listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout holds a view of that type under that id; a missing id
        // leaves the field null.
        iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.action_button));
        selectedMark = ((LinearLayout) hasViews.findViewById(R.id.layout_selected_mark));
        itemLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_item));
        infoView = ((TextView) hasViews.findViewById(R.id.info));
        ratingBar = ((RatingBar) hasViews.findViewById(R.id.ratingBar));
        // Clicks go to handleButtonClick with the item's fields as they are at click time, the
        // same call onInstallClick makes.
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewAction.handleButtonClick(app, titleView, actionButton, activity, position, statPath);
                }
            });
        }
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setButtonClickable(final boolean enable) {
        // Posting defers the change even when called on the main thread, so the button updates
        // after the current call returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectItem_.super.setButtonClickable(enable);
            }
        });
    }

    @Override
    public void refreshDownloadState() {
        // Runs the superclass lookup on a background thread; any Throwable goes to the default
        // uncaught-exception handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppCollectItem_.super.refreshDownloadState();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
