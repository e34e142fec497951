/*
 * Adds view lookup, argument reading, thread switching and the first load to AppCategoryFragment.
 * onCreate reads the "type" argument and registers this fragment with its own notifier.
 * onViewCreated then fires that notifier, whose onViewChanged binds the grid, injects dependencies
 * and either loads categories or shows a network error. fetchCategories runs the parent's fetch on
 * a background executor. onCategoriesLoaded posts the parent's handling to the main thread.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.base.MyGridView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires views, arguments, the main-thread callback and the background fetch around
 * AppCategoryFragment; build it through builder() so the "type" argument is set.
 */
public final class AppCategoryFragment_
        extends AppCategoryFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static AppCategoryFragment_$FragmentBuilder_ builder() {
        return new AppCategoryFragment_$FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration below lands on it; the previous
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the argument before super.onCreate means the parent already sees type set.
        restoreTypeArgumentFromArgs();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // rootView_ is only held between onCreateView and onDestroyView, so lookups outside that
        // span return null.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root here stops findViewById from returning views of a destroyed layout.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreTypeArgumentFromArgs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view finder, after the parent has finished
        // its own setup.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCategoriesLoaded(final AppCategoryList appCategoryList) {
        // handler_ is bound to the main looper, so the parent's handling runs on the UI thread
        // whichever thread calls this.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AppCategoryFragment_.super.onCategoriesLoaded(appCategoryList);
            }
        });
    }

    @Override
    public void fetchCategories(final boolean refresh) {
        // The parent's fetch runs off the calling thread, so the caller is not blocked by it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AppCategoryFragment_.super.fetchCategories(refresh);
                } catch (Throwable e) {
                    // Any error goes to the default uncaught-exception handler rather than being
                    // lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static final String TYPE_KEY = "type";

    private void restoreTypeArgumentFromArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TYPE_KEY)) {
                // type changes only when the key is present; otherwise the field keeps its earlier
                // value.
                type = args.getString(TYPE_KEY);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // gridView must be bound before the scroll listener and adapter are set below, and the
        // host activity must be an AppCategoryActivity or the cast fails.
        gridView = (MyGridView) hasViews.findViewById(R.id.appCategoryGridView);
        ((AppCategoryActivity) getActivity()).getObjectGraph().inject(this);
        // Categories load only when a network is available; networkAvailable records which branch
        // ran.
        if (CategoriesHttpHandler.isNetworkAvailable(this.getActivity())) {
            loadCategories(false);
            networkAvailable = true;
        } else {
            showNetworkError(true);
            networkAvailable = false;
        }
        // With pauseOnScroll false and pauseOnFling true, images keep loading during a slow scroll
        // and pause during a fling.
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
        gridView.setAdapter(adapter);
    }
}
