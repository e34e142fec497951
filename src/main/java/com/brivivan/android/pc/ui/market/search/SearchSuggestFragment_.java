/*
 * Concrete fragment subclass that adds view binding and thread dispatch to SearchSuggestFragment.
 * onCreate registers this fragment with its own notifier and sets application before the base
 * onCreate runs injection. onCreateView inflates the layout, and onViewCreated notifies the
 * listener, which binds listView and calls init. loadSuggestions runs the base method on
 * BackgroundExecutor, while showSuggestions and refreshList post theirs to the UI thread.
 */
package com.brivivan.android.pc.ui.market.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.base.loadmore.LoadMoreListView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchSuggestFragment_ extends SearchSuggestFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener target this fragment's notifier; the
        // previous notifier is restored only after the base onCreate, so any registration made
        // inside it also lands here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before super.onCreate, which reads application to build the injection graph.
        this.application = MyApplication_.getInstance();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment does not override onCreateView, so the layout is inflated here.
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(2130903157, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the destroyed view hierarchy; a later onCreateView and
        // onViewCreated bind them again.
        this.contentView_ = null;
        this.listView = null;
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.application = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once for each view creation, so init runs again whenever the view is
        // recreated.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static SearchSuggestFragment_$FragmentBuilder_ builder() {
        return new SearchSuggestFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.listView = (LoadMoreListView) hasViews.findViewById(16908298);
        // init runs only after listView is bound, because it sets the adapter and the click
        // listener on it.
        init();
    }

    @Override
    void showSuggestions(final ArrayList<App> arrayList) {
        // Posts the base method to the main thread with no delay, so the background loader can
        // call showSuggestions directly.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                SearchSuggestFragment_.super.showSuggestions(arrayList);
            }
        }, 0);
    }

    @Override
    void refreshList() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                SearchSuggestFragment_.super.refreshList();
            }
        }, 0);
    }

    @Override
    void loadSuggestions(final String str) {
        // Runs the base loadSuggestions off the main thread. The base method catches Exception
        // itself, and any other Throwable is passed to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchSuggestFragment_.super.loadSuggestions(str);
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }
}
