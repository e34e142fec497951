/*
 * Wires the annotated SearchResultFragment at runtime. It reads the from argument and binds the
 * two views once the view exists, then calls loadIfVisible. It routes requestData to a background
 * executor and handleResult and notifyDataChanged to the main thread.
 */
package com.brivivan.android.pc.ui.market.search.result;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultFragment_
        extends SearchResultFragment
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_FROM = "extraFrom";

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's own notifier is made current only while init_ registers the listener,
        // and the previous one is restored afterwards, so registrations do not leak into other
        // components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * from is assigned only when the key is present. Missing arguments leave it null, and that
     * null is passed to SearchResultAdapter.
     */
    private void injectExtras_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(EXTRA_FROM)) {
                from = args_.getString(EXTRA_FROM);
            }
        }
    }

    /**
     * Searches the root view kept from onCreateView, so it returns null before the view is created
     * and after it is destroyed.
     */
    @Override
    public final View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    private View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Clears the view references after the base cleanup so the destroyed view hierarchy is not
     * held by the fragment.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        refreshLayout = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and runs loadIfVisible once for every view
        // creation.
        viewNotifier.notifyViewChanged(this);
    }

    public static SearchResultFragment_$FragmentBuilder_ builder() {
        return new SearchResultFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        recyclerView = (AnimRFRecyclerView) hasViews.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.refreshLayout);
        loadIfVisible();
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Queues the base method on the main thread with no delay, so bus events from any thread can
     * safely redraw the list.
     */
    @Override
    public final void notifyDataChanged() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment_.super.notifyDataChanged();
            }
        }, 0);
    }

    @Override
    public final void handleResult(final AppsResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultFragment_.super.handleResult(result);
            }
        }, 0);
    }

    @Override
    protected final void requestData() {
        // Runs the fetch on the background executor with no delay. Throwables that escape the base
        // method's own catch are passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment_.super.requestData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
