/*
 * Generated subclass that supplies the runtime behaviour behind UninstallFragment's annotations:
 * view lookup, layout inflation and thread hops. onViewCreated fires this instance's notifier,
 * which calls onViewChanged; that binds the views and starts loadInstalledApps. Each @Background
 * method is wrapped in a BackgroundExecutor task and each @UiThread method is posted through
 * UiThreadExecutor, and both call the base implementation through super. onDestroyView clears the
 * view fields, so later UI posts find recyclerView null and stop.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UninstallFragment_
        extends UninstallFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // This returns null before onCreateView has run and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in while init_ runs so that the listener
        // registration lands in it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // init_ runs before the base onCreate, so app is already set when that code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns no view by default, so the uninstall_main layout is inflated
        // without being attached to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.uninstall_main, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        progressBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static UninstallFragment_$FragmentBuilder_ builder() {
        return new UninstallFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress_bar));
        // This repeats the base initViews steps: the list is hidden behind the progress bar until
        // the load finishes.
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadInstalledApps();
    }

    @Override
    public void showAppList() {
        // The zero delay posts the base method to the main thread with no extra wait.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UninstallFragment_.super.showAppList();
            }

        }
        , 0L);
    }

    @Override
    protected void refreshAdapter(final AppInfo removed) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UninstallFragment_.super.refreshAdapter(removed);
            }

        }
        , 0L);
    }

    @Override
    public void loadInstalledApps() {
        // The task carries LOAD_TAG, so onDestroy's cancelAll can stop it; any Throwable goes to
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(LOAD_TAG, 0L, "") {


            @Override
            public void execute() {
                try {
                    UninstallFragment_.super.loadInstalledApps();
                } catch (Throwable _t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _t);
                }
            }

        });
    }

    @Override
    public void removePendingApp() {
        // This task has an empty id, so cancelling LOAD_TAG in onDestroy does not touch it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    UninstallFragment_.super.removePendingApp();
                } catch (Throwable _t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _t);
                }
            }

        });
    }

}
