/*
 * Subclass of GiftUserFragment that finds its views, sets up login click handlers and moves calls
 * onto the right threads. In onCreate it registers itself with its own view-change notifier.
 * onViewCreated then fires that notifier, which calls onViewChanged with this fragment as the view
 * source. That lookup goes through rootView_, captured in onCreateView. onDataLoaded and showToast
 * are posted to the main looper, while loadPage runs its parent's body on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftUserFragment_
        extends GiftUserFragment
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private View rootView_;

    /**
     * Returns a builder whose build() creates this subclass, so the view binding and threading
     * below take effect.
     */
    public static GiftUserFragment_.FragmentBuilder_ injectDependencies() {
        return new GiftUserFragment_.FragmentBuilder_();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in refreshList lands on it;
        // the previous one is restored after super.onCreate so later registrations elsewhere are
        // not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        refreshList();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Lookups resolve only inside the root view from onCreateView; before it or after
        // onDestroyView they return null, so onViewChanged would leave listView null and skip both
        // click handlers.
        return (rootView_ == null) ? null : rootView_.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the parent teardown so lookups stop reaching a destroyed view hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    @Override
    public final void onDataLoaded(final List<Gift> gifts, final int totalPage) {
        // The parent handler runs later on the main thread, so callers on a background thread
        // (such as loadPage's task) may deliver results directly.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GiftUserFragment_.super.onDataLoaded(gifts, totalPage);
            }
        });
    }

    @Override
    public final void loadPage(final int page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public final void execute() {
                try {
                    GiftUserFragment_.super.loadPage(page);
                } catch (Throwable e) {
                    // Any throwable from the page load is handed to the process-wide default
                    // uncaught-exception handler on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public final void showToast(final String loadFailed) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GiftUserFragment_.super.showToast(loadFailed);
            }
        });
    }

    private void refreshList() {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated so rootView_ is already set when onViewChanged looks
        // views up.
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = (LoadMoreListView) hasViews.findViewById(android.R.id.list);
        {
            View view = hasViews.findViewById(R.id.store_app_loginbtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivity_.intentBuilder(activity).from("gift").start();
                        activity.overridePendingTransition(R.anim.anim_push_up_in, R.anim.anim_push_up_out);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.app_store_item_login_line);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivity_.intentBuilder(activity).from("gift").start();
                        activity.overridePendingTransition(R.anim.anim_push_up_in, R.anim.anim_push_up_out);
                    }
                });
            }
        }
        ((GiftActivity) this.getActivity()).getObjectGraph().inject(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder {


        @Override
        public final Object a() {
            return build();
        }

        /**
         * Each call makes a fresh fragment carrying the builder's current arguments.
         */
        public final GiftUserFragment build() {
            GiftUserFragment_ fragment_ = new GiftUserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
