/*
 * Subclass of AppCollectActivity that binds views, runs background work and moves UI calls onto
 * the main thread. onCreate registers this activity with its own notifier and sets the application
 * field before the base onCreate runs. It then sets the layout, which fires onViewChanged to fill
 * the view fields and wire the list and retry button. UI methods are re-posted to a main-looper
 * Handler, and the two load methods run their base versions on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCollectActivity_
        extends AppCollectActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCollectActivity_.this.findViewById(id);
        }
    };


    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * refreshList, showMessage and the other overridden UI methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in first so that the listener registered in init is attached to
        // this activity's notifier and not a shared one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // init runs before super.onCreate, so the application field is already set when the base
        // onCreate runs.
        init();
        super.onCreate(savedInstanceState);
        // The previous notifier is restored right after the base onCreate, so later registrations
        // elsewhere don't land on this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which calls onViewChanged; view fields
        // stay null until this point.
        setContentView(2130903080);
    }

    private void init() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    public static AppCollectActivity_$IntentBuilder_ intent(Context context) {
        return new AppCollectActivity_$IntentBuilder_(context);
    }

    private static AppCollectActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AppCollectActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5, for key code 4 with no repeat, onBackPressed is called by
        // hand; normal key handling still runs afterward.
        if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up through viewFinder_, which delegates to this activity's
        // findViewById.
        errorTextView = ((TextView) hasViews.findViewById(2131296398));
        retryButton = ((Button) hasViews.findViewById(2131296399));
        errorImageView = ((ImageView) hasViews.findViewById(2131296397));
        errorLayout = ((RelativeLayout) hasViews.findViewById(2131296396));
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        // The retry listener is attached only if the layout contains the button.
        if (retryButton != null) retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                loadingDialog = new LoadingDialog(AppCollectActivity_.this);
                loadingDialog.show();
                // A retry hides the error layout, shows a new loading dialog and reloads the page
                // stored in pageInfo.page on a background thread.
                loadPageInBackground(pageInfo.page);
            }
        });
        // The list gets the adapter and this activity as its load-more listener once the views
        // exist.
        this.listView.setAdapter(this.adapter);
        this.listView.setOnLoadMoreListener(this);
    }

    @Override
    public void refreshList() {
        // The base refreshList runs later on the main thread, not before this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.refreshList();
            }

        });
    }

    @Override
    public void showMessage(final String message) {
        // message is final so the posted Runnable can capture it; the same holds for the arguments
        // of the other posted methods.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.showMessage(message);
            }

        });
    }

    @Override
    public void updateProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.updateProgress(progress);
            }

        });
    }

    @Override
    public void showErrorText(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.showErrorText(msg);
            }

        });
    }

    @Override
    public void onAppSelected(final Apps apps, final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.onAppSelected(apps, position);
            }

        });
    }

    @Override
    public void clearList() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppCollectActivity_.super.clearList();
            }

        });
    }

    @Override
    public void loadInBackground(final String content) {
        // The empty id, zero delay and empty serial ask BackgroundExecutor to run the task right
        // away without serializing it against other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AppCollectActivity_.super.loadInBackground(content);
                }catch (Throwable e) {
                    // Any Throwable from the base load is passed to the thread's default uncaught
                    // exception handler rather than being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void loadPageInBackground(final int type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // type is handed straight to the base loadPageInBackground; the retry button
                    // passes pageInfo.page here.
                    AppCollectActivity_.super.loadPageInBackground(type);
                }catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
