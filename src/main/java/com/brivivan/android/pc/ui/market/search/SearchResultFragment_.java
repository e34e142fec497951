/*
 * Subclass through which SearchResultFragment runs under AndroidAnnotations. onCreate sets the
 * @App field and routes listener registration to this instance's notifier around the superclass
 * onCreate. onCreateView keeps the root view, so findViewById can serve lookups from it.
 * onViewCreated fires onViewChanged, which binds the list and empty views and repeats the
 * setUpViews steps. refreshAdapter and showToast are re-posted to the main looper, and
 * FragmentBuilder_ creates instances with their arguments.
 */
package com.brivivan.android.pc.ui.market.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultFragment_
  extends SearchResultFragment
  implements HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView. During those times findViewById returns
     * null for every id.
     */
    private View rootView;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration below attaches to it. The previous
        // notifier is restored once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be set before super.onCreate, which calls application.getObjectGraph().
        application = MyApplication_.getInstance();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(final android.view.View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment once the view hierarchy exists.
        viewNotifier.notifyViewChanged(this);
    }

    public static SearchResultFragment_.FragmentBuilder_ builder() {
        return new SearchResultFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up the views from rootView and then repeats the setUpViews steps, so search runs
        // before the adapter is attached.
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        emptyView = ((TextView) hasViews.findViewById(R.id.emptyView));
        SearchResultFragment_.super.search(activity.query);
        listView.setAdapter(adapter);
        SearchResultFragment_.super.log.debug("---:" + activity.query);
        listView.setOnLoadMoreListener(this);
        // Pause image loading while the list scrolls
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
    }

    @Override
    public void refreshAdapter() {
        // Posting means the refresh runs on a later main-looper turn, even when it is called from
        // the main thread.
        handler.post(new Runnable() {


            @Override
            public void run() {
                SearchResultFragment_.super.refreshAdapter();
            }

        }
        );
    }

    @Override
    public void showToast(final String msg) {
        handler.post(new Runnable() {


            @Override
            public void run() {
                SearchResultFragment_.super.showToast(msg);
            }

        }
        );
    }

    public static class FragmentBuilder_
      extends FragmentBuilder
    {

        /**
         * Builds the subclass rather than SearchResultFragment, so the view binding and
         * main-thread posting apply, and attaches the builder's arguments.
         */
        public SearchResultFragment build() {
            SearchResultFragment_ fragment_ = new SearchResultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
