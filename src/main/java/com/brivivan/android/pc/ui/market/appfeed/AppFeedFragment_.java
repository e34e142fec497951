/*
 * Subclass of AppFeedFragment that supplies view lookup, preference setup and thread dispatch.
 * onCreate builds CommonPrefs_ and registers the fragment with its own notifier. After
 * onViewCreated, the notifier calls onViewChanged, which looks up the list and message views
 * through rootView and then calls initListView. reloadFeed, showFeedList and showMessage are
 * posted to the main looper, while loadFeedPage runs on BackgroundExecutor, and each ends in the
 * superclass method. builder() creates instances with their arguments set.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.FeedList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppFeedFragment_
    extends AppFeedFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap also wraps super.onCreate, so any listener registered during it
        // attaches to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initPrefs();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
        // lifetime find nothing.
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
        // Cleared before the superclass call so findViewById stops reaching into the destroyed
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void initPrefs() {
        // Runs before super.onCreate, so prefs is already set when the superclass's onCreate runs.
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass has handled the view, so onViewChanged can look up views
        // through rootView, which onCreateView already stored.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static AppFeedFragment_.FragmentBuilder_ builder() {
        return new AppFeedFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initListView runs right after the two lookups, so it can rely on listView and
        // messageView being set.
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        messageView = ((TextView) hasViews.findViewById(R.id.message));
        initListView();
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void reloadFeed() {
        // These UI methods are posted even when called on the main thread, so each runs later in
        // the looper's queue.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppFeedFragment_.super.reloadFeed();
            }
        });
    }

    @Override
    public void showFeedList(final FeedList feedList, final int fetchCount) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppFeedFragment_.super.showFeedList(feedList, fetchCount);
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppFeedFragment_.super.showMessage(msg);
            }
        });
    }

    @Override
    public void loadFeedPage(final int offset, final boolean refresh) {
        // Page loads run off the main thread; any Throwable is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppFeedFragment_.super.loadFeedPage(offset, refresh);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public Object build() {
            return buildFragment();
        }

        /**
         * Attaches the builder's args before returning, so the fragment can read them through
         * getArguments.
         */
        public AppFeedFragment buildFragment() {
            AppFeedFragment_ fragment_ = new AppFeedFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
