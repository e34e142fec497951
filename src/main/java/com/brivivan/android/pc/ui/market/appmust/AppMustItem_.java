/*
 * Subclass of the row that creates its views and wires its clicks. Both constructors call init,
 * which makes this instance's notifier the static current one just long enough to register itself
 * as a listener, then puts the previous one back. onFinishInflate inflates the layout once and
 * fires the notifier, so onViewChanged fills the view fields and attaches click listeners that do
 * the same work as openDetail and onActionClick. loadDownloadInfo is overridden to run the
 * superclass body on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.appmust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppMustItem_
        extends AppMustItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppMustItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Only reached through build, which calls onFinishInflate itself because no layout inflater
     * does it.
     */
    private AppMustItem_(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the view is declared in a layout, where the framework calls onFinishInflate after
     * the constructor.
     */
    public AppMustItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static AppMustItem build(Context context) {
        AppMustItem_ instance = new AppMustItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), 2130903075, this);
            viewNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier leaves any registration in progress for another view on
        // that view's own notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Works like build(Context) but passes the attribute set on to the constructor.
     */
    private static AppMustItem build(final Context context, final AttributeSet attrs) {
        final AppMustItem_ appMustItem_ = new AppMustItem_(context, attrs);
        appMustItem_.onFinishInflate();
        return appMustItem_;
    }

    @Override
    public final void onViewChanged(final HasViews hasViews) {
        // An id not found in the layout leaves its field null, and the two listeners below are
        // only attached when their view was found.
        this.actionButton = (AppActionButton) hasViews.findViewById(2131296435);
        this.titleView = (TextView) hasViews.findViewById(2131296404);
        this.infoView = (TextView) hasViews.findViewById(2131296417);
        this.iconView = (ImageView) hasViews.findViewById(2131296322);
        this.ratingBar = (RatingBar) hasViews.findViewById(2131296434);
        View item_am_layout = hasViews.findViewById(2131296389);
        if (item_am_layout != null) {
            item_am_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Fields are read when the click happens, so the values from the latest bind
                    // are used.
                    AppDetailActivity_.intent(activity).packageName(
                            app.packageName).appName(
                            app.title).from(sourcePath).start();
                    activity.overridePendingTransition(2130968578,
                            2130968577);
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    viewAction.handleButtonClick(
                            app, infoView, actionButton, activity,
                            position, statPath);
                }
            });
        }
    }

    @Override
    public final void loadDownloadInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    // calls `loadDownloadInfo` on the original class
                    AppMustItem_.super.loadDownloadInfo();
                } catch (final Throwable e) {
                    // Any Throwable from the background body goes to the default uncaught handler
                    // instead of being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
