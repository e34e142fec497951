/*
 * Adds view binding, intent-extra injection and thread dispatch to AppManagerActivity. onCreate
 * swaps in this activity's own OnViewChangedNotifier, runs init, then the parent's onCreate, and
 * restores the previous notifier. It then sets the layout, whose setContentView triggers
 * onViewChanged to bind views, the adapter and the scroll listener. Most overridden methods re-run
 * the parent's version elsewhere: UI methods are posted to the main-looper handler, and loading
 * methods run on BackgroundExecutor. In both cases the caller returns before the parent's code has
 * run.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public final class AppManagerActivity_ extends AppManagerActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerActivity_.this.findViewById(id);
        }
    };

    /**
     * Must equal the key the intent builder writes, or injectExtras never finds the flag.
     */
    public static final String EXTRA_IS_UPDATE_ALL_APP = "extraIsUpdateAllApp";
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them. Posting also defers them until after the current call returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Runs after every setContentView. Any id missing from the layout leaves its field null.
        // Only updateButton is null-checked, so the layout must contain pinnedListView.
        this.pinnedListView = (PinnedHeaderListView) hasViews.findViewById(R.id.pinnedListView);
        this.bottomLayout = (LinearLayout) hasViews.findViewById(R.id.bottomLayout);
        this.updateButton = (Button) hasViews.findViewById(R.id.updateButton);
        if (this.updateButton != null) {
            this.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppManagerActivity_.this.onUpdateAllClick();
                }
            });
        }
        this.pinnedListView.setAdapter(this.appManagerAdapter);
        // With pauseOnScroll false and pauseOnFling true, image loading pauses only while the list
        // is flinging.
        this.pinnedListView.setOnScrollListener(new PauseOnScrollListener(this.imageLoader, false, true));
    }

    /**
     * Called before super.onCreate, so prefs, the application instance and fromIntent are already
     * in place when the parent's onCreate runs.
     */
    private void init() {
        this.commonPrefs = new CommonPrefs_(this);
        // Registers with whichever notifier is current. During onCreate that is this activity's
        // own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.myApplication = MyApplication_.getInstance();
        injectExtras();
    }

    /**
     * When there are no extras, or the key is absent, fromIntent keeps its previous value.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_IS_UPDATE_ALL_APP)) {
                this.fromIntent = extras.getBoolean(EXTRA_IS_UPDATE_ALL_APP);
            }
        }
    }

    public static AppManagerActivity_$IntentBuilder_ intent(Context context) {
        return new AppManagerActivity_$IntentBuilder_(context);
    }

    private static AppManagerActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AppManagerActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void applyInstalledManager() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.applyInstalledManager();
            }
        });
    }

    @Override
    public void checkInstalledApps() {
        // The parent's work runs on a background thread. Any Throwable it raises is handed to the
        // default uncaught-exception handler instead of being lost inside the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppManagerActivity_.super.checkInstalledApps();
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    @Override
    public void fetchDownloadUrls(final ArrayList<App> arrayList, final String str) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppManagerActivity_.super.fetchDownloadUrls(arrayList, str);
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    @Override
    public void finishLoadingIfReady() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.finishLoadingIfReady();
            }
        });
    }

    @Override
    public void loadInstalledApps() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.loadInstalledApps();
            }
        });
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Before Android 2.0 there is no onBackPressed dispatch from the back key
        switch (i) {
            case 4:
                // Keycode 4 is the back key. On SDK levels below 5, only the first press (repeat
                // count 0) calls onBackPressed; held repeats do not. The event then reaches
                // super.onKeyDown in every case.
                if (android.os.Build.VERSION.SDK_INT < 5 && keyEvent.getRepeatCount() == 0) {
                    onBackPressed();
                }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registrations made during init and the parent's onCreate go to this activity's notifier.
        // The previous notifier is restored afterwards, so registrations made after onCreate don't
        // end up on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        init();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the parent's onCreate. The overridden setContentView then
        // fires onViewChanged, which reads appManagerAdapter and imageLoader.
        setContentView(R.layout.app_manager);
    }

    @Override
    public void notifyAdapterChanged() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.notifyAdapterChanged();
            }
        });
    }

    @Override
    public void refreshApp(final App app) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.refreshApp(app);
            }
        });
    }

    @Override
    public void restoreDownloadInfos() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppManagerActivity_.super.restoreDownloadInfos();
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Notifies only after super has installed the layout, so viewFinder_ looks up the new
        // views. All three overloads follow this order.
        this.onViewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads extras so fromIntent follows the replacement intent. A missing key leaves the
        // old value in place.
        super.setIntent(intent);
        injectExtras();
    }

    @Override
    public void showToast(final String message) {
        // The message is captured now and shown later, on the UI thread.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.showToast(message);
            }
        });
    }

    @Override
    public void updateUpdateButton(final int i) {
        // The count is captured when posted, so the button shows the value passed in, not one read
        // later.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity_.super.updateUpdateButton(i);
            }
        });
    }
}
