/*
 * Concrete activity that wires AboutActivity's annotations at runtime. onCreate routes view-change
 * listeners to this instance's notifier and creates the preferences. setContentView then triggers
 * onViewChanged, which binds the views, attaches the click handlers and repeats the initViews
 * setup. The overrides move work to the right thread: showToast and updateUi are posted to the UI
 * thread, while checkUpdate and fetchUpdates run on a background executor. Because the overrides
 * replace the base methods, calls made inside AboutActivity, such as checkUpdate calling
 * fetchUpdates, also go through them.
 */
package com.brivivan.android.pc.ui.market.about;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.market.debug.DebugActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AboutActivity_.this.findViewById(id);
        }
    };

    /**
     * Holds the listeners registered during init and is notified each time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init, so registerOnViewChangedListener
        // attaches this activity to its own notifier before the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so BaseActivity's onCreate runs before any view or injected
        // field is set.
        setContentView(R.layout.activity_about);
    }

    private void init() {
        this.prefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the layout is in place, so onViewChanged can find the views.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static AboutActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AboutActivity_$IntentBuilder_(context);
    }

    private static AboutActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new AboutActivity_$IntentBuilder_(fragment);
    }

    private static AboutActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new AboutActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * A missing view leaves its field null and skips its listener. The setup at the end reads
     * toolbar, versionText and actionButton without checks, so the layout needs all three.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.versionText = (TextView) hasViews.findViewById(R.id.version);
        this.actionButton = (Button) hasViews.findViewById(R.id.action_update);
        this.toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        this.versionLayout = hasViews.findViewById(R.id.version_layout);
        // The logo has no field, so its view is kept only long enough to attach a listener.
        View view_Logo = hasViews.findViewById(R.id.logo);
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onDownloadClick();
                }
            });
        }
        if (view_Logo != null) {
            // onLogoClick and onVersionClick are private in AboutActivity and cannot be called
            // from here, so these listeners repeat their counting logic on the shared clickCount.
            view_Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickCount++;
                    if (clickCount == 5) {
                        showToast("debug");
                        DebugActivity_.intent(AboutActivity_.this).start();
                        clickCount = 0;
                    } else if (clickCount == 20 && DeviceHelper.getLanguage().contains("en")) {
                        showToast(getString(R.string.debug_open));
                    }
                }
            });
        }
        if (this.versionLayout != null) {
            this.versionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickCount++;
                    if (clickCount == 20 && DeviceHelper.getLanguage().contains("en")) {
                        showToast(getString(R.string.debug_open));
                        clickCount = 0;
                    }
                }
            });
        }
        // The private initViews body is repeated here for the same reason, so graph injection
        // happens only after the views are bound.
        this.objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AboutActivityModule(this));
        this.objectGraph.inject(this);
        this.toolbar.a(getResources().getString(R.string.about_about));
        a(this.toolbar);
        b().b(true);
        this.versionText.setText("v" + DeviceHelper.getAppVersionName(this, getPackageName()));
        this.actionButton.setText(getString(R.string.about_update_check));
    }

    @Override
    final void showToast(final String text) {
        // Posts the base method to the main thread with no delay, so background callers such as
        // fetchUpdates can change views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AboutActivity_.super.showToast(text);
            }
        }, 0);
    }

    @Override
    final void updateUi() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AboutActivity_.super.updateUi();
            }
        }, 0);
    }

    @Override
    final void checkUpdate() {
        // Runs the base method on the background executor. Any throwable is handed to the default
        // uncaught handler so the failure is not silently lost in the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AboutActivity_.super.checkUpdate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * When checkUpdate's body calls fetchUpdates, the call lands here and starts a second
     * background task instead of continuing on the same thread.
     */
    @Override
    public final void fetchUpdates() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AboutActivity_.super.fetchUpdates();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
