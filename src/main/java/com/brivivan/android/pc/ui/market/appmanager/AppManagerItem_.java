/*
 * Concrete row class. It inflates list_appmanager_item into itself once, finds each view field by
 * id, and attaches click listeners that repeat AppManagerItem's click methods. It also reroutes
 * updateExpandState and showToast to the main looper and saveIgnore to BackgroundExecutor. Each
 * constructor registers the row with its own OnViewChangedNotifier; onFinishInflate then inflates
 * and fires that notifier, whose onViewChanged callback fills the view fields. Rows built with
 * create are ready only once create returns.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.IgnoreAddEvent;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManagerItem_ extends AppManagerItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerItem_.this.findViewById(id);
        }
    };

    /**
     * Guards onFinishInflate so the layout is inflated and injected only once, whether create
     * calls it or the framework does after XML inflation.
     */
    private boolean viewsInjected = false;

    /**
     * A single main-looper handler serves both UI-thread methods, so their posts run in the order
     * they were made.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds only this row's listener, so notifying it injects the views of this row alone.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppManagerItem_(Context context)
    {
        super(context);
        init_();
    }

    public AppManagerItem_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    /**
     * Builds a row in code. No XML inflation happens, so onFinishInflate is called by hand to
     * inflate the layout and inject the views before the row is returned.
     */
    public static AppManagerItem create(Context context)
    {
        AppManagerItem_ instance = new AppManagerItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!viewsInjected)
        {
            viewsInjected = true;
            // The this argument attaches the inflated layout as this row's children. The notifier
            // then calls onViewChanged with viewFinder_.
            inflate(getContext(), R.layout.list_appmanager_item, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Installs this row's notifier as the current one just long enough for
        // registerOnViewChangedListener to add the row to it, then restores the previous notifier
        // so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Same as create, but keeps the XML attributes.
     */
    private static AppManagerItem createWithAttrs(Context context, AttributeSet attrs)
    {
        AppManagerItem_ instance = new AppManagerItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        changelogFull = (TextView) hasViews.findViewById(R.id.changelog_full);
        versionInfo = (TextView) hasViews.findViewById(R.id.version_info);
        subtitleText = (TextView) hasViews.findViewById(R.id.subtitle_text);
        titleContainer = (RelativeLayout) hasViews.findViewById(R.id.title_container);
        appName = (TextView) hasViews.findViewById(R.id.app_name);
        changelogIcon = (ImageView) hasViews.findViewById(R.id.changelog_icon);
        changelogContainer = (RelativeLayout) hasViews.findViewById(R.id.changelog_container);
        clickContainer = (LinearLayout) hasViews.findViewById(R.id.click_container);
        apkSourceText = (TextView) hasViews.findViewById(R.id.apksource_text);
        actionButton = (AppActionButton) hasViews.findViewById(R.id.app_action_button);
        extraText = (TextView) hasViews.findViewById(R.id.extra_text);
        changelogShort = (TextView) hasViews.findViewById(R.id.changelog_short);
        expandArrow = (ImageView) hasViews.findViewById(R.id.expand_arrow);
        iconView = (ImageView) hasViews.findViewById(R.id.icon_view);
        expandText = (TextView) hasViews.findViewById(R.id.expand_text);
        badgeView = (ImageView) hasViews.findViewById(R.id.bages_icon);
        statusContainer = (LinearLayout) hasViews.findViewById(R.id.status_container);
        statusText = (TextView) hasViews.findViewById(R.id.status_text);
        expandContainer = (FrameLayout) hasViews.findViewById(R.id.expand_container);
        {
            if (statusContainer != null)
            {
                statusContainer.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // Same check and intent as uninstall(). app and activity are read at tap
                        // time, so the app currently bound to the row is used.
                        if (app != null && !TextUtils.isEmpty(app.packageName) && !app.packageName.equals("com.garlator.tui"))
                        {
                            Uri packageURI = Uri.parse("package:" + app.packageName);
                            Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageURI);
                            uninstallIntent.addFlags(268435456);
                            activity.startActivity(uninstallIntent);
                        }
                    }
                }
                );
            }
        }
        {
            if (actionButton != null)
            {
                actionButton.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // Delegates to updateViewAction, like onUpdateClick.
                        updateViewAction.handleButtonClick(app, versionInfo, actionButton, activity, position, pagePath);
                    }
                }
                );
            }
        }
        {
            if (clickContainer != null)
            {
                clickContainer.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // Same title check as openDetail; app is read at tap time.
                        if (!TextUtils.isEmpty(app.title))
                        {
                            AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(source).start();
                            activity.overridePendingTransition(R.anim.trans_push_in, R.anim.trans_push_out);
                        }
                    }
                }
                );
            }
        }
        {
            if (titleContainer != null)
            {
                titleContainer.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // The title area and the expand area both toggle the changelog;
                        // updateExpandState decides whether they take clicks.
                        AppManagerItem_.this.toggleChangelog();
                    }
                }
                );
            }
        }
        {
            if (expandContainer != null)
            {
                expandContainer.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        AppManagerItem_.this.toggleChangelog();
                    }
                }
                );
            }
        }
        {
            if (expandText != null)
            {
                expandText.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // Same steps as ignoreUpdate. The listener captures this row's app before
                        // the fade starts, and saveIgnore gets the app read at tap time, so both
                        // act on the tapped app.
                        Animation alphaAnim = AnimationUtils.loadAnimation(activity, R.anim.alpha_100_0_anim);
                        alphaAnim.setAnimationListener(new RemoveAnimationListener(AppManagerItem_.this));
                        startAnimation(alphaAnim);
                        app.isIgnore = true;
                        activity.refreshUpdateTitle();
                        EventBusProvider.getBus().post(new IgnoreAddEvent(app));
                        saveIgnore(app);
                    }
                }
                );
            }
        }
    }

    @Override
    public final void updateExpandState(final TextView appVersion)
    {
        // Always posts, even when called on the main thread, so the parent's version runs on a
        // later pass of the main loop.
        Handler handler = mainHandler;
        Runnable r = new Runnable()
        {
            public void run()
            {
                AppManagerItem_.super.updateExpandState(appVersion);
            }
        }
        ;
        handler.post(r);
    }

    @Override
    public final void showToast(final String message)
    {
        // Posts to the main looper, so callers on any thread can show the toast.
        Handler handler = mainHandler;
        Runnable r = new Runnable()
        {
            public void run()
            {
                AppManagerItem_.super.showToast(message);
            }
        }
        ;
        handler.post(r);
    }

    @Override
    public final void saveIgnore(final com.brivivan.android.pc.storage.beans.App app)
    {
        // Runs the parent's delete-and-insert on the executor instead of the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            public final void execute()
            {
                try
                {
                    AppManagerItem_.super.saveIgnore(app);
                }
                catch (Throwable e)
                {
                    // A Throwable is handed to the default uncaught-exception handler, so a
                    // database failure isn't lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }
}
