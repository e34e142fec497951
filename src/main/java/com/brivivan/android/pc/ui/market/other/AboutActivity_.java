/*
 * Subclass that binds the views, click handling and thread switching for AboutActivity. onCreate
 * swaps in its own view-change notifier around the parent's onCreate so that the listener
 * registration lands on this instance; setContentView then triggers onViewChanged, which looks up
 * the two views, wires the button to onUpdateClick and fills in the texts. Methods meant for
 * background work are rerouted to BackgroundExecutor, and those meant for the UI thread are posted
 * to a main-looper Handler; each then calls the parent's body. A throwable from a background task
 * is passed to the default uncaught-exception handler.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.BackgroundExecutor;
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
     * Holds the listeners registered during onCreate; the setContentView overrides tell them that
     * the views are ready.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration adds to whichever notifier is current, so this one is swapped in
        // first and the previous one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Assigned before super.onCreate so the preferences exist before injection and before any
        // other setup in the parent.
        prefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here fires onViewChanged through the setContentView override below.
        setContentView(R.layout.activity_about);
    }

    private void init() {
        prefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify only after the parent has set the content, so view lookups find
     * the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    public static AboutActivity_$IntentBuilder_ intent(Context context) {
        return new AboutActivity_$IntentBuilder_(context);
    }

    private static AboutActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AboutActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // versionView is used below without a check, so the layout has to contain this ID.
        versionView = ((TextView) hasViews.findViewById(R.id.tvVersion));
        updateButton = ((Button) hasViews.findViewById(R.id.btnCheckUpdate));
        // The click listener is attached only when the button exists in the layout.
        if (updateButton != null) {
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutActivity_.this.onUpdateClick();
                }
            });
        }
        // Fills the same version and button texts as setupViews.
        String packageName =getPackageName();
        String versionName = DeviceHelper.getAppVersionName(this, packageName);
        versionView.setText("v" + versionName);
        updateButton.setText(getString(R.string.check_update));
    }

    @Override
    public void refreshUpdateState() {
        // Posted even when called from the UI thread, so the body runs on a later loop turn rather
        // than immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AboutActivity_.super.refreshUpdateState();
            }
        });
    }

    @Override
    public void showToast(final String toast) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AboutActivity_.super.showToast(toast);
            }
        });
    }

    @Override
    public void showDownloadResult(final String url, final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AboutActivity_.super.showDownloadResult(url, state);
            }
        });
    }

    @Override
    public void requestDownloadUrl() {
        // Queued with zero delay; the parent's body then runs on an executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AboutActivity_.super.requestDownloadUrl();
                } catch (Throwable e) {
                    // The error goes to the default handler instead of being lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Called from onResume, so every resume queues a new check.
     */
    @Override
    public void checkUpdate() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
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
     * Reached from the parent's checkUpdate, which already runs in the background, so this call
     * queues a second background task.
     */
    @Override
    public void fetchUpdates() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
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
