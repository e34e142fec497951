/*
 * Subclass of TaskManagerActivity that wires the task screen into AndroidAnnotations: it sets the
 * layout, binds two views by id, injects the application object, and reroutes selected methods
 * onto the main thread or a background executor. During onCreate, a private OnViewChangedNotifier
 * is swapped in so this activity registers as its listener. Each setContentView overload then
 * fires that notifier, which calls onViewChanged to fill noDataLayout and listView. IntentBuilder_
 * builds intents that start this activity from a Context or a support Fragment.
 */
package com.brivivan.android.pc.ui.market.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public final class TaskManagerActivity_ extends TaskManagerActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return TaskManagerActivity_.this.findViewById(id);
        }
    };


    /**
     * Collects the listeners registered while it is the current notifier; for this activity that
     * is only the activity itself, added in init_.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier means any registerOnViewChangedListener call during
        // init_ and super.onCreate lands here; the previous notifier is restored afterwards so
        // views created later register with their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so noDataLayout and listView are
        // still unassigned while the superclass onCreate runs.
        setContentView(R.layout.activity_task_manager);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The application field is filled before super.onCreate, so the superclass can already use
        // it there.
        app = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the real content is in place, so
        // onViewChanged can look the views up by id.
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    /**
     * Entry point for starting this screen: call intentBuilder(context) and then one of the
     * builder's start methods.
     */
    public static TaskManagerActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new TaskManagerActivity_.IntentBuilder_(context);
    }

    private static TaskManagerActivity_.IntentBuilder_ intentBuilder(Fragment fragmentSupport) {
        return new TaskManagerActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below 5, a first, non-repeated back key press calls onBackPressed;
        // the key event is still passed to the superclass in every case.
        if ((android.os.Build.VERSION.SDK_INT < 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view whose id is missing from the current layout comes back null here, and the field
        // is left null.
        noDataLayout = ((RelativeLayout) finder.findViewById(R.id.noDataLayout));
        listView = ((PinnedHeaderListView) finder.findViewById(R.id.listView));
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls the
     * methods below.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public final void loadTasks() {
        // The superclass work is queued, not run at once, so it happens after the caller returns
        // even when the caller is already on the UI thread; final stops subclasses from bypassing
        // the rerouting.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaskManagerActivity_.super.loadTasks();
            }
        });
    }

    @Override
    public final void refreshTasks() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaskManagerActivity_.super.refreshTasks();
            }
        });
    }

    @Override
    public final void clearTasks() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaskManagerActivity_.super.clearTasks();
            }
        });
    }

    @Override
    public final void showTaskMessage(final String tips) {
        // tips is final so the posted Runnable can capture it and hand it to the superclass later.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaskManagerActivity_.super.showTaskMessage(tips);
            }
        });
    }

    @Override
    public final void loadTasksInBackground() {
        // Runs the superclass method on a BackgroundExecutor thread, so it must not touch views
        // directly; UI updates go through the posted methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){
            @Override
            public void execute() {
                try {
                    TaskManagerActivity_.super.loadTasksInBackground();
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught exception handler rather
                    // than dying silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void clearTasksInBackground() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){
            @Override
            public void execute() {
                try {
                    TaskManagerActivity_.super.clearTasksInBackground();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TaskManagerActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TaskManagerActivity_.class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // The intent is built against the fragment's host activity, and the fragment is kept
            // so results come back to the fragment.
            super(fragmentSupport.getActivity(), TaskManagerActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment-based builder starts for a result through the fragment; otherwise an
            // Activity context uses ActivityCompat so a result can return, and any other context
            // can only start the activity plainly, with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    }

}
