/*
 * Extends the board-detail fragment with view binding, argument reading and thread switching.
 * onCreate copies the type and board id out of the arguments, and onCreateView keeps the root so
 * findViewById can search it. onViewCreated fires the notifier, which binds the title, floating
 * layout and list fields and wires the floating button before setupViews runs. Result callbacks
 * and toasts are posted to the main looper, while loadThreads runs its parent's work on a
 * background executor, so loading and UI updates happen on different threads.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.CoterieBoardDetailResult;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.ui.base.widget.FloatingActionLayout;
import com.brivivan.android.pc.ui.market.postthread.PostThreadActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieBoardDetailFragment_ extends CoterieBoardDetailFragment
        implements HasViews, OnViewChangedListener {

    public static final String ARG_TYPE = "type";
    public static final String ARG_ID = "id";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every posted callback below runs on the UI thread whatever
     * thread delivered the result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's own notifier current while it registers itself, then restores the
        // previous one, so the listener lands on viewChangedNotifier and not on a notifier shared
        // with another component.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Arguments are read before super.onCreate, so type and boardId are already set when the
        // parent's onCreate runs.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups in that window return null
        // instead of searching a tree that isn't attached.
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the root first keeps findViewById from returning views of a destroyed
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void setupListView() {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        init_();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the view tree exists when onViewChanged looks
        // up its fields.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Returns a new builder with empty arguments; chain withType and withId, then call build.
     */
    public static CoterieBoardDetailFragment_$FragmentBuilder_ initHeadView() {
        return new CoterieBoardDetailFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.findViewById(R.id.title);
        floatingLayout = (FloatingActionLayout) hasViews.findViewById(R.id.float_btn);
        listView = (PullAndLoadListView) hasViews.findViewById(android.R.id.list);
        View view_floating = hasViews.findViewById(R.id.btn_floating);
        // The floating button may be absent from the layout; when present, a tap opens the
        // post-thread screen with the current type as source and boardId as source id, expecting a
        // result under request code 1.
        if (view_floating != null) {
            view_floating.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PostThreadActivity_.intentBuilderFromSupportFragment(CoterieBoardDetailFragment_.this).setSource(type).setSourceId(boardId).startForResult(1);
                }
            }
            );
        }
        // Called last so setupViews sees every bound field.
        setupViews();
    }

    private void init_() {
        Bundle args = getArguments();
        // Missing arguments or missing keys leave type and boardId at their current values.
        if (args != null) {
            if (args.containsKey(ARG_TYPE)) {
                type = args.getInt(ARG_TYPE);
            }
            if (args.containsKey(ARG_ID)) {
                boardId = args.getInt(ARG_ID);
            }
        }
    }

    @Override
    public final void onBoardDetailLoaded(final CoterieBoardDetailResult detail) {
        // Posting defers the parent's handling to the UI thread; it runs later, not before this
        // method returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                CoterieBoardDetailFragment_.super.onBoardDetailLoaded(detail);
            }
        }
        );
    }

    @Override
    public final void showToast(final String message) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                CoterieBoardDetailFragment_.super.showToast(message);
            }
        }
        );
    }

    @Override
    public final void onTopThreadsLoaded(final CoterieThreadResult result) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                CoterieBoardDetailFragment_.super.onTopThreadsLoaded(result);
            }
        }
        );
    }

    @Override
    public final void onThreadsLoaded(final CoterieThreadResult threadResult, final boolean isLoadMore) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                CoterieBoardDetailFragment_.super.onThreadsLoaded(threadResult, isLoadMore);
            }
        }
        );
    }

    @Override
    public final void loadThreads(final int offset, final boolean isLoadMore) {
        // The parent's loading work runs off the calling thread, so the caller is not blocked by
        // it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CoterieBoardDetailFragment_.super.loadThreads(offset, isLoadMore);
                } catch (Throwable e) {
                    // Any failure, errors included, is handed to the process-wide default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }
}
