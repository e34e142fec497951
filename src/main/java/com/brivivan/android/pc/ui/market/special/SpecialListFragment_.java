/*
 * Subclass of SpecialListFragment that hooks its annotations into the fragment lifecycle. onCreate
 * registers the fragment on its own view-change notifier, and onViewCreated fires that notifier;
 * onViewChanged then finds the list and runs the same setup as setupList. loadSpecials is
 * redirected onto the serial "specials" background queue and showSpecials onto the main looper. As
 * a result, the parent's fetch runs off the UI thread and its results are applied on it in order.
 */
package com.brivivan.android.pc.ui.market.special;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.requests.SpecialListHttpHandler;
import com.brivivan.android.pc.storage.beans.Specials;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialListFragment_
        extends SpecialListFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The static register call attaches to whichever notifier is current, so this fragment's
        // notifier is swapped in first; restoring the previous one afterwards leaves any enclosing
        // registration undisturbed.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, so view lookups outside that
        // window find nothing.
        if (rootView == null)
        {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared before the super call, so lookups made during teardown already see no views.
        rootView = null;
        super.onDestroyView();
    }

    private void init()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the root view is in place when onViewChanged searches it.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private static SpecialListFragment_$FragmentBuilder_ builder()
    {
        return new SpecialListFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Mirrors setupList step for step, so a change to the setup logic has to be made in both
        // places.
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        if (SpecialListHttpHandler.isNetworkAvailable(getActivity()))
        {
            if (firstLoad)
            {
                storage.specials.clear();
                showProgress();
                pendingLoads++;
                loadSpecials(0, false);
            }
            else
            {
                showContent();
            }
            firstLoad = false;
            listView.setAdapter(adapter);
            listView.setOnLoadMoreListener(this);
        }
        else
        {
            showError(true);
        }
    }

    @Override
    public final void showSpecials(final Specials specials)
    {
        // Posting, rather than calling directly, moves the result from the worker thread onto the
        // main thread, and posts run in submission order.
        handler_.post(new Runnable()
        {

            @Override
            public void run()
            {
                SpecialListFragment_.super.showSpecials(specials);
            }

        });
    }

    @Override
    public final void loadSpecials(final int currentPos, final boolean refresh)
    {
        // The empty id and zero delay run the task as soon as the "specials" serial queue reaches
        // it, one task at a time, so pages are fetched in request order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "specials")
        {
            @Override
            public void execute()
            {
                try
                {
                    SpecialListFragment_.super.loadSpecials(currentPos, refresh);
                }
                catch (Throwable e)
                {
                    // Errors escaping the parent's fetch go to the default uncaught-exception
                    // handler instead of being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
