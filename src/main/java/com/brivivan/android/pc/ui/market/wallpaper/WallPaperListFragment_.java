/*
 * Adds view binding, argument reading and thread dispatch to WallPaperListFragment. onCreate reads
 * the "sort" argument, creates prefs and registers for view callbacks. onViewCreated then binds
 * the three views by id and calls initViews. showToast and showPage are re-posted to the main
 * thread, and fetchPage runs on BackgroundExecutor. FragmentBuilder_ creates instances of this
 * class with the sort argument already set.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import com.brivivan.android.pc.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.WallPaperListData;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WallPaperListFragment_ extends WallPaperListFragment
    implements HasViews, OnViewChangedListener
{

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init()
    {
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initSortArgs();
    }

    @Override
    public View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView, because rootView is only set
        // between those two calls.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    private void initSortArgs()
    {
        Bundle bundle = getArguments();
        // sort keeps its current value, 0 by default, when there are no arguments or the key is
        // absent.
        if(bundle != null)
            if(bundle.containsKey("sort"))
                sort = bundle.getInt("sort");
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // These lookups go through findViewById above, so they rely on rootView, which
        // onCreateView sets before onViewCreated fires.
        gridView = (LoadMoreGridView)hasviews.findViewById(R.id.ptrGridView);
        emptyView = (TextView)hasviews.findViewById(R.id.emptyView);
        ptrLayout = (PtrClassicFrameLayout)hasviews.findViewById(R.id.ptrLayout);
        // initViews runs only after all three views are bound, because it calls methods on each of
        // them.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Installing viewNotifier as the current notifier makes the registration below land in
        // this fragment's notifier; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initSortArgs();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // This triggers onViewChanged, which binds the views and runs initViews.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void showToast(final String text)
    {
        // The call is posted even when made on the main thread, so the toast appears on a later
        // loop pass.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                WallPaperListFragment_.super.showToast(text);
            }
        });
    }

    @Override
    public final void showPage(final WallPaperListData data)
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                WallPaperListFragment_.super.showPage(data);
            }
        });
    }

    @Override
    public final void fetchPage(final int index)
    {
        // Runs the parent's fetchPage off the main thread, so the network call does not block the
        // UI; the result comes back through the posted showPage.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    WallPaperListFragment_.super.fetchPage(index);
                }
                catch(Throwable throwable)
                {
                    // Any Throwable escaping the fetch is handed to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public static final String SORT_KEY = "sort";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WallPaperListFragment>
    {

        @Override
        public WallPaperListFragment build()
        {
            // The builder returns this subclass so the wiring above applies. The arguments are set
            // before the fragment is returned, so initSortArgs can read them in onCreate.
            WallPaperListFragment walllistfragment = new WallPaperListFragment_();
            walllistfragment.setArguments(args);
            return walllistfragment;
        }

        public FragmentBuilder_ setSort(int i)
        {
            // Uses the same "sort" key that initSortArgs reads back.
            args.putInt("sort", i);
            return this;
        }

    }
}
