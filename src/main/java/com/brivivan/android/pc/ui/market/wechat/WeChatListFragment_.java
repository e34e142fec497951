/*
 * Subclass created in place of WeChatListFragment to do the annotation wiring. onCreate creates
 * prefs and reads the sort argument. After onViewCreated it binds the three views and calls
 * setupViews. loadEmotions is moved onto a background executor, and onEmotionsLoaded and showToast
 * onto the main looper. init runs before super.onCreate, and views are bound only after
 * onCreateView stores the root view, because findViewById searches inside it.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatListFragment_ extends WeChatListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The same "sort" key is written by the builder and read by readArguments.
     */
    public static final String SORT_KEY = "sort";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private void init()
    {
        prefs = new CommonPrefs_(getActivity());
        // Registers on whichever notifier is current, which onCreate has swapped to this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    public static WeChatListFragment_FragmentBuilder_ getFragmentBuilder_ ()
    {
        return new WeChatListFragment_FragmentBuilder_();
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // Without the key, sort keeps its default of 0.
        if (bundle != null && bundle.containsKey("sort"))
            sort = bundle.getInt("sort");
    }

    @Override
    public final View findViewById (int i)
    {
        // Returns null before onCreateView and after onDestroyView.
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public final void onCreate (Bundle bundle)
    {
        // This fragment's notifier is swapped in while init runs so the registration lands on it,
        // and the previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView (LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView;
    }

    @Override
    public final void onDestroyView ()
    {
        // Cleared before super so view lookups during teardown return null.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated (View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Leads to onViewChanged, which binds the views and runs setupViews.
        viewChangedNotifier.notifyViewChanged(this);
    }


    @Override
    public final void onViewChanged (HasViews hasviews)
    {
        emptyView = (TextView)hasviews.findViewById(R.id.emptyView);
        ptrLayout = (PtrClassicFrameLayout)hasviews.findViewById(R.id.ptrLayout);
        gridView = (LoadMoreGridView)hasviews.findViewById(R.id.gvEmotion);
        // Runs again each time the view is recreated, so listeners and the bus registration are
        // set up again.
        setupViews();
    }

    /**
     * Posting to the main looper defers each call to a later loop turn, even when it is made from
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void showToast(final String msg)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                WeChatListFragment_.super.showToast(msg);
            }
        });
    }

    @Override
    public final void onEmotionsLoaded(final EmotionListData emotionListData)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                WeChatListFragment_.super.onEmotionsLoaded(emotionListData);
            }
        });
    }

    @Override
    public final void loadEmotions(final int page, final boolean flag2)
    {
        // The task has an empty id, no delay and an empty serial, so it starts right away and is
        // not queued behind other loads; two loads can run at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    WeChatListFragment_.super.loadEmotions(page, flag2);
                    return;
                }
                catch (Throwable throwable)
                {
                    // Anything escaping the load goes to the default uncaught-exception handler;
                    // API errors are caught earlier, inside the base method.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
        );
    }
}
