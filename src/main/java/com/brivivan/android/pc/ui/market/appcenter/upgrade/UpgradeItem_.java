/*
 * The generated concrete UpgradeItem that does the inflation, view lookup, click wiring and thread
 * hopping the annotations ask for. The constructor registers the row as a view-change listener on
 * its own notifier. onFinishInflate inflates the layout once and fires that notifier.
 * onViewChanged then looks up the views by id, attaches the click listeners and injects services.
 * showToast and adjustForLineCount are posted to the UI thread, and addIgnoreRecord runs on a
 * background executor.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpgradeItem_ extends UpgradeItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return UpgradeItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating twice. create calls onFinishInflate itself, and a row built from
     * XML also gets the framework's call.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Code-built rows get no framework onFinishInflate, so it is called here to inflate and bind
     * the views before returning.
     */
    public static UpgradeItem create(Context context) {
        UpgradeItem_ upgradeItem_ = new UpgradeItem_(context);
        upgradeItem_.onFinishInflate();
        return upgradeItem_;
    }

    private UpgradeItem_(Context context) {
        super(context);
        init();
    }

    public UpgradeItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies. The super call still runs every time.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.app_manager_upgrade_listview_item, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes to whichever notifier is current, so this one is swapped in, used, and the
     * previous one restored. The notifier is thus never left pointing at this row.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Same as create but keeps the given attributes.
     */
    private static UpgradeItem createWithAttrs(Context context, AttributeSet attrs) {
        UpgradeItem_ upgradeItem_ = new UpgradeItem_(context, attrs);
        upgradeItem_.onFinishInflate();
        return upgradeItem_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null, which is why each click target below is null-checked before a
        // listener is attached.
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        summaryView = ((TextView) hasViews.findViewById(R.id.summaryView));
        infoView = ((TextView) hasViews.findViewById(R.id.infoView));
        briefView = ((TextView) hasViews.findViewById(R.id.briefView));
        detailView = ((TextView) hasViews.findViewById(R.id.detailView));
        versionView = ((TextView) hasViews.findViewById(R.id.versionView));
        expandView = ((TextView) hasViews.findViewById(R.id.expandView));
        arrowView = ((ImageView) hasViews.findViewById(R.id.arrowView));
        iconView = ((SimpleDraweeView) hasViews.findViewById(R.id.iconView));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.actionButton));
        containerLayout = ((LinearLayout) hasViews.findViewById(R.id.containerLayout));
        expandFrame = ((FrameLayout) hasViews.findViewById(R.id.expandFrame));
        clickLayout = ((RelativeLayout) hasViews.findViewById(R.id.clickLayout));
        // The openAppDetail id is looked up only to attach the detail click. No field keeps it.
        View view_openAppDetail = hasViews.findViewById(R.id.openAppDetail);
        if (clickLayout != null) {
            clickLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    toggleExpanded();
                }
            });
        }
        if (expandFrame != null) {
            expandFrame.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    toggleExpanded();
                }
            });
        }
        if (expandView != null) {
            expandView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ignoreUpdate();
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onButtonClick(view);
                }
            });
        }
        if (view_openAppDetail != null) {
            view_openAppDetail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    openAppDetail();
                }
            });
        }
        // Runs after every view is found, so injected fields are usable only once onFinishInflate
        // has fired the notifier.
        activity = (AppManagerActivity) getContext();
        activity.getObjectGraph().inject(this);
    }

    @Override
    public void showToast(final String msg) {
        // Hands the call to the UI thread executor with an empty id and no delay, so callers on
        // any thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                UpgradeItem_.super.showToast(msg);
            }
        }, 0L);
    }

    @Override
    void adjustForLineCount(final TextView textView) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                UpgradeItem_.super.adjustForLineCount(textView);
            }
        }, 0L);
    }

    @Override
    protected void addIgnoreRecord() {
        // Runs the database work with an empty id and serial and no delay. Any throwable goes to
        // the default uncaught-exception handler instead of dying silently on the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    UpgradeItem_.super.addIgnoreRecord();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
