/*
 * Extends MainPageFragment with the view binding, argument reading and thread dispatch that the
 * annotations on the base class ask for. onCreate reads pageType and registers for view
 * notification. onViewCreated then binds swipeRefreshLayout and recyclerView and calls
 * loadIfVisible, and onDestroyView drops those references again. The @UiThread methods are
 * overridden to post the base body to the main thread, and fetchData is moved onto a background
 * executor, so callers may invoke them from any thread.
 */
package com.brivivan.android.pc.ui.market.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainPageFragment_ extends com.brivivan.android.pc.ui.market.main.MainPageFragment implements HasViews, OnViewChangedListener {

    public static final String M_TYPE_ARG = "mType";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // init_ must run while this fragment's notifier is the current one, so that
        // registerOnViewChangedListener attaches to it. The previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is used when it supplies one; otherwise the layout is inflated
        // against container without attaching it.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.layout_main_page_fragment, container, false);
        }
        return rootView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView_ = null;
        // With the bound views cleared, later UI-thread calls see null fields until the next
        // onViewChanged.
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
    }

    private void init_() {
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("mType")) {
                pageType = args_.getInt("mType");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the views and runs loadIfVisible.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainPageFragment_$FragmentBuilder_ builder() {
        return new MainPageFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews for_bind) {
        swipeRefreshLayout = ((SwipeRefreshLayout) for_bind.findViewById(R.id.swipeRefreshLayout));
        recyclerView = ((AnimRFRecyclerView) for_bind.findViewById(R.id.mRecyclerView));
        loadIfVisible();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("mType")) {
                pageType = args_.getInt("mType");
            }
        }
    }

    @Override
    public final void onLoadResult(final AppsResult result) {
        // Posts the base body to the main thread with no delay; the same pattern wraps the other
        // @UiThread methods below.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainPageFragment_.super.onLoadResult(result);
            }

        }, 0L);
    }

    @Override
    public final void showGuideDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainPageFragment_.super.showGuideDialog();
            }

        }, 0L);
    }

    @Override
    public final void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainPageFragment_.super.showToast(message);
            }

        }, 0L);
    }

    @Override
    public final void notifyDataChanged() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainPageFragment_.super.notifyDataChanged();
            }

        }, 0L);
    }

    @Override
    final void fetchData() {
        // Runs the base request on a background executor. Any Throwable goes to the default
        // uncaught exception handler instead of being lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    MainPageFragment_.super.fetchData();
                } catch (Throwable $background_e$) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), $background_e$);
                }
            }

        });
    }

}
