/*
 * Adds the lifecycle and threading wrappers around HotQueryFragment. The content view is kept
 * between onCreateView and onDestroyView so findViewById can search it. onViewCreated fires this
 * fragment's notifier, and onViewChanged then binds flowLayout and starts the load after a network
 * check. fetchQueries runs the parent's fetch on a background executor, while
 * createFadeInAnimation and bindQueryView post the parent's versions to the main looper.
 */
package com.brivivan.android.pc.ui.market.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.HotQueriesHttpHandler;
import com.brivivan.android.pc.ui.market.detail.FlowLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotQueryFragment_ extends HotQueryFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public HotQueryFragment_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    public static HotQueryFragment_$FragmentBuilder_ builder()
    {
        return new HotQueryFragment_$FragmentBuilder_();
    }

    private void init()
    {
        // Called from onCreate while this fragment's notifier is installed, so the registration
        // lands on onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate runs, which needs application to build the object graph.
        application = MyApplication_.getInstance();
    }

    public final View findViewById(int id)
    {
        // Before onCreateView and after onDestroyView there is no view to search, so every lookup
        // returns null.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(id);
        }
    }

    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView_;
    }

    public final void onDestroyView()
    {
        // Cleared before the parent's teardown so findViewById stops returning views that are
        // being destroyed.
        contentView_ = null;
        super.onDestroyView();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        flowLayout = (FlowLayout)hasviews.findViewById(R.id.hot_query_flowLayout);
        // Repeats the parent's loadQueries steps once flowLayout is looked up: with a network,
        // show progress and fetch without refresh; without one, show the error.
        if (HotQueriesHttpHandler.isNetworkAvailable(getActivity()))
        {
            showProgress();
            fetchQueries(false);
            return;
        } else
        {
            showError(false);
            return;
        }
    }

    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notifies only after the parent finishes, when onCreateView has stored contentView_ and
        // the lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void bindQueryView(final TextView textview)
    {
        // Queued to the main thread, so the click listener is attached after the current message,
        // even when this is called from the main loop inside createFadeInAnimation.
        handler_.post(new Runnable() {

            public void run()
            {
                HotQueryFragment_.super.bindQueryView(textview);
            }
        });
    }

    public final void createFadeInAnimation()
    {
        // fetchQueries calls this from the background thread; posting moves the layout work onto
        // the main thread.
        handler_.post(new Runnable() {

            public void run()
            {
                HotQueryFragment_.super.createFadeInAnimation();
            }
        });
    }

    public final void fetchQueries(final boolean refresh)
    {
        // The parent's fetch runs on the executor thread; a Throwable that escapes it goes to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public final void execute()
            {
                try
                {
                    HotQueryFragment_.super.fetchQueries(refresh);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

}
