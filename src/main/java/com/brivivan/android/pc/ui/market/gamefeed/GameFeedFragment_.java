/*
 * Generated subclass that carries out GameFeedFragment's annotations. It keeps the root view so
 * findViewById can bind the @ViewById fields, then calls setUpViews once the views exist. It posts
 * the @UiThread methods to the main looper and runs loadPage through BackgroundExecutor. onCreate,
 * onCreateView and onViewCreated must run in that order for view binding to work.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import com.brivivan.android.pc.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.storage.beans.FeedList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GameFeedFragment_ extends GameFeedFragment implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler uiHandler;

    public GameFeedFragment_()
    {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    public void onCreate(Bundle bundle)
    {
        // The notifier is swapped in only while super.onCreate runs, so this fragment registers as
        // a listener on its own notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View findViewById(int i)
    {
        View view = null;
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        if(rootView != null)
            view = rootView.findViewById(i);
        return view;
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView;
    }

    public void onDestroyView()
    {
        // Cleared so that findViewById stops finding views of a destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void init_()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged, which binds listView and emptyText and then calls setUpViews;
        // this depends on rootView from onCreateView.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static GameFeedFragment_$FragmentBuilder_ builder()
    {
        return new GameFeedFragment_$FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasviews)
    {
        listView = (LoadMoreListView)hasviews.findViewById(android.R.id.list);
        emptyText = (TextView)hasviews.findViewById(R.id.tvNetError);
        setUpViews();
    }

    public void onFeedLoaded(FeedList feedlist, int i)
    {
        final FeedList list = feedlist;
        final int errorCode = i;
        // The call is always posted, even from the main thread, so the superclass method runs on a
        // later pass of the loop, not at once.
        uiHandler.post(new Runnable() {

            public void run()
            {
                GameFeedFragment_.super.onFeedLoaded(list, errorCode);
            }

        }
);
    }

    public void refreshAdapter()
    {
        uiHandler.post(new Runnable() {

            public void run()
            {
                GameFeedFragment_.super.refreshAdapter();
            }

        }
);
    }

    public void showToast(String message)
    {
        final String msg = message;
        uiHandler.post(new Runnable() {

            public void run()
            {
                GameFeedFragment_.super.showToast(msg);
            }

        }
);
    }

    public void loadPage(final int position, final boolean immediately)
    {
        // The superclass loadPage runs off the UI thread, and anything it throws is handed to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    GameFeedFragment_.super.loadPage(position, immediately);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        }
);
    }

}
