/*
 * Adds view lookup, argument reading and main-thread posting to AppListFragment. onCreate copies
 * the category argument and registers this fragment on its own notifier, so onViewCreated ends in
 * onViewChanged, which binds the two views, injects, starts loading and sets the scroll listener.
 * findViewById searches the root view kept between onCreateView and onDestroyView. refreshAdapter
 * and showToast are posted to the main looper before running the parent's versions.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.AppsHttpHandler;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListFragment_
    extends AppListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ARG_CATEGORY = "argCategory";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier replaces the current one only around super.onCreate, so the
        // listener registration lands on it; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        // Without arguments or without that key, category keeps its previous value, which is null
        // on a new instance.
        if (args_!= null) {
            if (args_.containsKey(ARG_CATEGORY)) {
                category = args_.getString(ARG_CATEGORY);
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the parent tears down, so view lookups during teardown return null.
        rootView = null;
        super.onDestroyView();
    }

    private void init() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ARG_CATEGORY)) {
                category = args_.getString(ARG_CATEGORY);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after the parent call so the views can be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder that creates an AppListFragment_ with its arguments set.
     */
    public static AppListFragment_$FragmentBuilder_ builder() {
        return new AppListFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Views are bound before injection and loading because startLoading2 and the scroll
        // listener use listView without a null check.
        emptyView = ((TextView) hasViews.findViewById(R.id.empty));
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        ((AppsActivity) getActivity()).getObjectGraph().inject(this);
        if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
            startLoading2();
        } else {
            showError(true);
        }
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
    }

    private void injectFragmentArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ARG_CATEGORY)) {
                category = args_.getString(ARG_CATEGORY);
            }
        }
    }

    @Override
    public final void refreshAdapter() {
        handler.post(new Runnable() {


            @Override
            public void run() {
                // Calls the parent's method directly; calling refreshAdapter on this would post
                // again without end.
                AppListFragment_.super.refreshAdapter();
            }
        });
    }

    @Override
    public final void showToast(final String promt) {
        handler.post(new Runnable() {


            @Override
            public void run() {
                // promt is final so the runnable can capture it.
                AppListFragment_.super.showToast(promt);
            }
        });
    }

}
