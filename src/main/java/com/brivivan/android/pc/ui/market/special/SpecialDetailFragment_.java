/*
 * Fragment subclass that reads the alias argument, keeps the root view for lookups, and runs the
 * list setup once views exist. onCreate registers this as a listener on a swapped-in notifier and
 * reads arguments before the parent's onCreate injects dependencies. onViewCreated then fires the
 * notifier, and onViewChanged wires the list and starts loader 0.
 */
package com.brivivan.android.pc.ui.market.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialDetailFragment_ extends SpecialDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ARG_ALIAS = "argAlias";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SpecialDetailFragment_$FragmentBuilder_ builder() {
        return new SpecialDetailFragment_$FragmentBuilder_();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before super.onCreate, so alias is already set when injection and later setup
        // use it.
        readArguments();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public final View findViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups then return
        // null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Dropped before the parent tears down the views, so findViewById stops reaching the old
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void injectArguments() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = ((LoadMoreListView) hasViews.findViewById(0x102000a));
        // Relies on adapter, storage and loader injected in onCreate, which runs before any view
        // exists. Page 0 and alias are set before initLoader because onCreateLoader returns this
        // same loader.
        showProgress();
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        storage.apps.clear();
        loader.setPage(0);
        loader.setAlias(alias);
        getLoaderManager().initLoader(0, null, this);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("argAlias")) {
                alias = args.getString("argAlias");
            }
        }
    }

}
