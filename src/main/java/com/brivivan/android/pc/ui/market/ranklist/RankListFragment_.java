/*
 * Subclass that wires up the fragment's annotated behaviour. Once the content view exists it finds
 * the two views and then calls initViews. loadApps is queued on the background executor, while
 * showApps, showToast and refreshAdapter are posted to a main-looper handler. Each queued unit
 * calls a super-prefixed method that runs the base code. contentView_ holds the view from
 * onCreateView to onDestroyView, and findViewById searches it.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import com.brivivan.android.pc.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.storage.beans.Apps;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RankListFragment_ extends RankListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showApps or showToast.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public RankListFragment_()
    {
    }

    private void registerViewChangedListener()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(i);
        }
    }

    @Override
    public final void loadApps(int page, boolean force)
    {
        // Returns at once and the load runs later, so the storage is not yet updated when this
        // returns.
        BackgroundExecutor.execute(new RankListFragment_$4(this, "", "", page, force));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // This fragment's notifier is installed while it registers itself and super.onCreate runs,
        // which ties onViewChanged to this instance; the previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Keeping the view that the base class creates lets findViewById search it.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView_;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared before the base call, so view lookups return null from here on.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged after the base setup, which binds the views and runs initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void refreshAdapter()
    {
        handler_.post(new RankListFragment_$3(this));
    }

    @Override
    public final void showApps(Apps apps, int i)
    {
        handler_.post(new RankListFragment_$2(this, apps, i));
    }

    @Override
    public final void showToast(String message)
    {
        handler_.post(new RankListFragment_$1(this, message));
    }

    // Base implementations, run by the posted runnables and the background task.
    void superRefreshAdapter()
    {
        super.refreshAdapter();
    }

    void superLoadApps(int page, boolean force)
    {
        super.loadApps(page, force);
    }

    void superShowApps(Apps apps, int i)
    {
        super.showApps(apps, i);
    }

    void superShowToast(String message)
    {
        super.showToast(message);
    }

    public static RankListFragment_$FragmentBuilder_ builder()
    {
        return new RankListFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Both views are assigned before initViews, which uses listView straight away.
        emptyView = (TextView)hasviews.findViewById(R.id.tvNetError);
        listView = (LoadMoreListView)hasviews.findViewById(android.R.id.list);
        initViews();
    }
}
