/*
 * Adds view lookup, view binding and thread switching to GiftListFragment. onCreate registers this
 * object with its own OnViewChangedNotifier, and onCreateView keeps the root view for
 * findViewById. onViewCreated fires the notifier, so onViewChanged binds the recycler view,
 * refresh layout and empty view by id and then runs loadIfVisible. loadGifts, showGifts and
 * showToast are overridden to queue tasks that call the super versions on a background thread or
 * on the UI thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftListFragment_ extends GiftListFragment
        implements HasViews, OnViewChangedListener {

    public GiftListFragment_() {
        notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around registration and the parent onCreate, then the
        // previous one is restored, so this fragment's listener lands on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final android.view.View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        return rootView != null ? rootView.findViewById(id) : null;
    }

    @Override
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields stops the fragment holding the destroyed hierarchy; code that
        // runs later must cope with these fields being null.
        rootView = null;
        recyclerView = null;
        refreshLayout = null;
        emptyView = null;

    }

    private void registerViewListener() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static GiftListFragment_$FragmentBuilder_ builder() {
        return new GiftListFragment_$FragmentBuilder_();
    }

    private android.view.View rootView;
    private final OnViewChangedNotifier notifier;

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The fields are set before loadIfVisible runs, because that method configures
        // recyclerView and refreshLayout.
        recyclerView= ((AnimRFRecyclerView) hasViews.findViewById(R.id.recyclerView));
        refreshLayout= ((SwipeRefreshLayout) hasViews.findViewById(R.id.refreshLayout));
        emptyView= ((TextView) hasViews.findViewById(R.id.emptyView));
        loadIfVisible();
    }

    @Override
    public final void showGifts(final GiftsResult result) {
        // Example: loadGifts runs on the background executor, its call to showGifts reaches this
        // override, and the result crosses to the UI thread before the parent showGifts touches
        // any views.
        UiThreadExecutor.runTask("", new GiftListFragment_$1(this, result), 0L);
    }

    @Override
    public final void showToast(final String msg) {
        UiThreadExecutor.runTask("", new GiftListFragment_$2(this, msg), 0L);
    }

    @Override
    final void loadGifts() {
        BackgroundExecutor.execute(new GiftListFragment_$3(this, "", ""));
    }

    // Entry points for the queued tasks to run the parent implementations
    void superLoadGifts() {
        super.loadGifts();
    }

    void superShowGifts(GiftsResult result) {
        super.showGifts(result);
    }

    void superShowToast(String msg) {
        super.showToast(msg);
    }

}
