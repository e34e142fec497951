/*
 * Extends CoterieListFragment with argument loading, view binding and thread hand-off. During
 * onCreate the arguments written by the nested builder are copied into coterieId, coterieType and
 * coterieTitle, and the fragment registers itself on its own view notifier. Once the view exists,
 * onViewCreated fires that notifier, so onViewChanged binds listView and emptyView and then calls
 * initViews. loadInBackground runs the base loader on a background executor, and each show method
 * posts its work to the main thread so the base class handles results on the UI thread.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.storage.beans.CoterieChoiceResult;
import com.brivivan.android.pc.storage.beans.CoterieDetailResult;
import com.brivivan.android.pc.storage.beans.CoteriePicResult;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.storage.beans.CoterieTopResult;
import com.brivivan.android.pc.storage.beans.CoterieTopicResult;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieListFragment_
        extends CoterieListFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the builder's with methods and the argument readers; renaming one side
     * alone means the key is never found and the field keeps its default.
     */
    public final static String ARG_ID = "id";
    public final static String ARG_TYPE = "type";
    public final static String ARG_TITLE = "title";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Root returned by the base onCreateView; findViewById depends on it, and it is null before
     * the view is created and after it is destroyed.
     */
    private View rootView;
    /**
     * Bound to the main looper, so every Runnable posted by the show methods runs on the UI thread
     * in the order it was posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static void forwardConnectChangeEvent(CoterieListFragment_ fragment, ConnectChangeEvent event) {
        fragment.onConnectChangeEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap around
        // loadArguments makes this fragment listen on its own notifier and then restores the
        // previous one. Arguments are also read before super.onCreate, so the base class already
        // sees the id, type and title.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        loadArguments();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void loadArguments() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            // Each key is read only when present, so a skipped key leaves its field as it was; for
            // example, withId(7) alone sets coterieId to 7 and leaves coterieType and coterieTitle
            // untouched.
            if (args.containsKey(ARG_ID)) {
                coterieId = args.getInt(ARG_ID);
            }
            if (args.containsKey(ARG_TYPE)) {
                coterieType = args.getInt(ARG_TYPE);
            }
            if (args.containsKey(ARG_TITLE)) {
                coterieTitle = args.getString(ARG_TITLE);
            }
        }
        objectGraph = MyApplication_.getInstance().getObjectGraph();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier filled in onCreate, which calls onViewChanged; onCreateView has
        // already set rootView by now, so the lookups there find the inflated views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onDestroyView() {
        // Cleared first, so any lookup made during or after teardown returns null and not a view
        // from the detached hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Returns a builder that sets the arguments of a new CoterieListFragment_.
     */
    public static FragmentBuilder_ newBuilder() {
        return new FragmentBuilder_();
    }

    @Override
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before initViews runs; a layout missing either id leaves that
        // field null.
        listView = (PullAndLoadListView) hasViews.findViewById(android.R.id.list);
        emptyView = (TextView) hasViews.findViewById(R.id.text_empty_tip);
        initViews();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_ID)) {
                coterieId = args.getInt(ARG_ID);
            }
            if (args.containsKey(ARG_TYPE)) {
                coterieType = args.getInt(ARG_TYPE);
            }
            if (args.containsKey(ARG_TITLE)) {
                coterieTitle = args.getString(ARG_TITLE);
            }
        }
    }

    @Subscribe
    @Override
    public final void onConnectChangeEvent(ConnectChangeEvent event) {
        super.onConnectChangeEvent(event);
    }

    @Override
    public final void showTopics(final CoterieTopicResult result) {
        // Posting makes the call asynchronous: the base method runs later on the main thread, even
        // when this is called from the loading thread. Every show method below follows the same
        // pattern.
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showTopics(result);
            }
        });
    }

    @Override
    public final void showDetail(final CoterieDetailResult result) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showDetail(result);
            }
        });
    }

    @Override
    public final void showMessage(final String result) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showMessage(result);
            }
        });
    }

    @Override
    public final void showChoices(final CoterieChoiceResult result, final boolean isTop) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showChoices(result, isTop);
            }
        });
    }

    @Override
    public final void showPics(final CoteriePicResult result) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showPics(result);
            }
        });
    }

    @Override
    public final void showTop(final CoterieTopResult result) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showTop(result);
            }
        });
    }

    @Override
    public final void showThreads(final CoterieThreadResult result, final boolean append) {
        handler.post(new Runnable() {
            public void run() {
                CoterieListFragment_.super.showThreads(result, append);
            }
        });
    }

    @Override
    public final void loadInBackground(final int tag, final boolean append) {
        // The base loader runs on a BackgroundExecutor thread, so this returns at once without
        // waiting for the load to finish.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CoterieListFragment_.super.loadInBackground(tag, append);
                } catch (Throwable e) {
                    // Any Throwable from the load goes to the default uncaught exception handler
                    // of the executing thread instead of ending inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects the id, type and title in the inherited args Bundle, and build attaches that Bundle
     * to a new fragment that reads the values back in onCreate;
     * newBuilder().withId(7).withTitle("x").build() gives coterieId 7 and coterieTitle "x".
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CoterieListFragment> {

        @Override
        public final CoterieListFragment build() {
            CoterieListFragment_ fragment_ = new CoterieListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CoterieListFragment_.FragmentBuilder_ withId(int id) {
            args.putInt(ARG_ID, id);
            return this;
        }

        public CoterieListFragment_.FragmentBuilder_ withType(int type) {
            args.putInt(ARG_TYPE, type);
            return this;
        }

        public CoterieListFragment_.FragmentBuilder_ withTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

    }

}
