/*
 * AndroidAnnotations subclass that supplies the behaviour CoterieGroupFragment declares through
 * annotations. It keeps the root view so findViewById works, binds the @ViewById fields and calls
 * setupViews once the view exists. It runs loadPage on BackgroundExecutor and posts handleResult
 * and showToast to the main thread. The private super helpers let the posted tasks reach the
 * parent code without coming back through these overrides. Instances must be of this class, which
 * builder() creates: in the plain parent, loadPage runs on the calling thread.
 */
package com.brivivan.android.pc.ui.market.group;

import com.brivivan.android.pc.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.storage.beans.CoterieGroupResult;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieGroupFragment_
    extends CoterieGroupFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public CoterieGroupFragment_()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // This fragment's notifier is installed during super.onCreate, so registerNotifier adds
        // this fragment to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerNotifier();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView, when there is no root view.
        if (rootView_ == null)
        {
            return null;
        } else
        {
            return rootView_.findViewById(i);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView_;
    }

    @Override
    public final void onDestroyView()
    {
        // The root view is cleared before the parent tears down, so later lookups return null
        // instead of stale views.
        rootView_ = null;
        super.onDestroyView();
    }

    private void registerNotifier()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs onViewChanged only after the parent's onViewCreated has finished.
        notifier.notifyViewChanged(this);
    }

    public static CoterieGroupFragment_$FragmentBuilder_ builder()
    {
        return new CoterieGroupFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // The view fields are bound before setupViews, which uses listView right away.
        listView = (PullAndLoadListView)hasviews.findViewById(android.R.id.list);
        emptyView = (TextView)hasviews.findViewById(R.id.progress_tv);
        setupViews();
    }

    @Override
    @Subscribe
    public final void onConnectChangeEvent(ConnectChangeEvent connectchangeevent)
    {
        super.onConnectChangeEvent(connectchangeevent);
    }

    @Override
    public final void handleResult(final CoterieGroupResult coteriegroupresult, final boolean flag)
    {
        // The result is always posted, even from the main thread, so the parent's handleResult
        // runs later and never inside this call.
        handler_.post(new Runnable() {
                @Override
                public void run()
                {
                    superHandleResult(coteriegroupresult, flag);
                }
        });
    }

    @Override
    public final void showToast(final String message)
    {
        handler_.post(new Runnable() {
                @Override
                public void run()
                {
                    superShowToast(message);
                }
        });
    }

    @Override
    public final void loadPage(final int i, final boolean flag)
    {
        // Each call queues a new background task. A loadPage call made by the parent's
        // handleResult therefore also leaves the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                @Override
                public final void execute()
                {
                    try
                    {
                        superLoadPage(i, flag);
                    }
                    catch (Throwable throwable)
                    {
                        // Any Throwable from the background work goes to the default uncaught
                        // exception handler rather than staying inside the executor's thread.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    }
                }
        });
    }

    /**
     * The posted tasks call these helpers to reach the parent implementation directly, because
     * calling the overridden method would schedule or post again.
     */
    private void superLoadPage(int i, boolean flag)
    {
        super.loadPage(i, flag);
    }

    private void superHandleResult(CoterieGroupResult coteriegroupresult, boolean flag)
    {
        super.handleResult(coteriegroupresult, flag);
    }

    private void superShowToast(String message)
    {
        super.showToast(message);
    }
}
