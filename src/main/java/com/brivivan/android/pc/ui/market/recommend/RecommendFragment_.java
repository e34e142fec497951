/*
 * Subclass of RecommendFragment that adds view binding and thread hopping around the parent's
 * logic. onCreate registers the fragment on its own notifier, and onCreateView keeps the parent's
 * root view so findViewById can search it. onViewCreated then fires the notifier, whose
 * onViewChanged looks up the swipe-refresh layout and recycler view and calls loadIfVisible.
 * fetchRecommendData runs the parent version on a background executor, while onDataLoaded,
 * showToast and notifyAdapterChanged post the parent versions to the UI thread.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.RecommendEditResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendFragment_
        extends RecommendFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is swapped in only around super.onCreate, so the registration on
        // the next line lands in it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // No root view is held before onCreateView or after onDestroyView, so lookups return null
        // then instead of throwing.
        if ((contentView_ == null)) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and the bound widgets so nothing points into the destroyed
        // hierarchy; findViewById returns null until the next onCreateView.
        contentView_ = null;
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated so the parent's setup runs first; this triggers
        // onViewChanged, which binds the widgets and then calls loadIfVisible.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RecommendFragment_.FragmentBuilder_ builder() {
        return new RecommendFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; the casts assume these ids name these widget types.
        this.swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.srl_recommend_list));
        this.recyclerView = ((AnimRFRecyclerView) hasViews.findViewById(R.id.rv_recommend_list));
        loadIfVisible();
    }

    public void onDataLoaded(final RecommendEditResult result) {
        // With a 0L delay the parent's handler runs on the UI thread as soon as possible,
        // whichever thread called this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RecommendFragment_.super.onDataLoaded(result);
            }
        }, 0L);
    }

    public void showToast(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RecommendFragment_.super.showToast(message);
            }
        }, 0L);
    }

    public void notifyAdapterChanged() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RecommendFragment_.super.notifyAdapterChanged();
            }
        }, 0L);
    }

    void fetchRecommendData() {
        // The parent's fetch runs off the UI thread, and any Throwable it raises goes to the
        // default uncaught-exception handler instead of staying on the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RecommendFragment_.super.fetchRecommendData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * build puts this builder's args on a new RecommendFragment_ and returns it typed as the
     * parent, so callers get the wired subclass.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder {

        @Override
        public RecommendFragment build() {
            RecommendFragment_ fragment_ = new RecommendFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
