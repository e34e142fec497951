/*
 * Extends AppGiftFragment to fill in its arguments and views, and to move its work between
 * threads. onCreate makes this fragment's own notifier current while it registers itself and reads
 * the package name argument into url, then restores the previous notifier. onViewCreated fires
 * that notifier, which calls onViewChanged to look up the empty view and the list and then run
 * initList. fetchGifts runs the parent's fetch on a background executor, while onGiftsLoaded and
 * showToast pass their parent calls to the main thread.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.GiftsResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppGiftFragment_
        extends AppGiftFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key used both by the builder's withPackageName and by the argument reading in
     * onCreate, so both sides always agree on the same string.
     */
    public static final String PACKAGE_NAME_EXTRA = "packageName";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside updateEmptyState goes to whichever notifier is current,
        // so this swap must come first; otherwise onViewChanged would not be called when
        // onViewCreated fires viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        updateEmptyState();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null until onCreateView stores the root view, and null again after onDestroyView clears
        // it, so lookups outside that window return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void updateEmptyState() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PACKAGE_NAME_EXTRA)) {
                // Read only when the key is present; without it, url keeps the value the parent
                // class gave it.
                url = args_.getString(PACKAGE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the lookups in onViewChanged search the
        // inflated root held in contentView_.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static AppGiftFragment_.FragmentBuilder_ loadGifts() {
        return new AppGiftFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = ((TextView) hasViews.findViewById(R.id.empty));
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        // Runs on each notify, after both emptyView and listView have been assigned.
        initList();
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PACKAGE_NAME_EXTRA)) {
                url = args_.getString(PACKAGE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void onGiftsLoaded(final GiftsResult result) {
        // Defers the parent's handling to the main thread; this call returns at once, and the
        // result is handled later in post order with other queued work.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AppGiftFragment_.super.onGiftsLoaded(result);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AppGiftFragment_.super.showToast(message);
            }
        });
    }

    /**
     * A fragment builder for {@link com.brivivan.android.pc.ui.market.detail.AppGiftFragment}.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder {



        /**
         * Creates the subclass rather than AppGiftFragment itself, so the argument reading and
         * view wiring above take effect; the builder's args bundle becomes the fragment's
         * arguments.
         */
        public AppGiftFragment build() {
            AppGiftFragment_ fragment_ = new AppGiftFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public AppGiftFragment_.FragmentBuilder_ withPackageName(String packageName) {
            args.putString(PACKAGE_NAME_EXTRA, packageName);
            return this;
        }

    }

    @Override
    public void fetchGifts() {
        // Runs the parent's fetch off the calling thread with no delay; any Throwable it raises is
        // handed to the process-wide default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AppGiftFragment_.super.fetchGifts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
