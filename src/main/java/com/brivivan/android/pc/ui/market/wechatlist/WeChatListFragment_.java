/*
 * Subclass that wires WeChatListFragment at runtime. In onCreate it creates the prefs and copies
 * the "sort" argument into listType, then registers itself for view-change callbacks. When the
 * view exists, onViewCreated fires the notifier, which binds gridView and calls setupViews.
 * showResult and showToast are re-posted to the main looper. fetchPage runs on the
 * BackgroundExecutor, so network work stays off the UI thread and results return through those
 * posted methods.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.widget.LoadGridView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatListFragment_ extends WeChatListFragment implements HasViews, OnViewChangedListener
{
    public static final String SORT_KEY = "sort";
    /**
     * Per-instance notifier: onCreate makes it current while registering listeners, so that
     * onViewCreated can later notify this fragment only.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    private Handler handler;

    public WeChatListFragment_()
    {
        // Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
        // showResult or showToast.
        handler = new Handler(Looper.getMainLooper());
    }

    private void initPrefsAndArguments()
    {
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("sort"))
        {
            listType = bundle.getInt("sort");
        }
    }

    public static WeChatListFragment_$FragmentBuilder_ loadInitial()
    {
        return new WeChatListFragment_$FragmentBuilder_();
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so view lookups outside that
     * window yield null instead of throwing.
     */
    public View findViewById(int i)
    {
        if (rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(i);
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView;
    }

    public void onDestroyView()
    {
        // Cleared before super so the destroyed view hierarchy is no longer reachable through
        // findViewById.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Runs from notifyViewChanged in onViewCreated, after the layout exists, so gridView is
     * assigned before setupViews uses it.
     */
    public void onViewChanged(HasViews hasviews)
    {
        gridView = (LoadGridView) hasviews.findViewById(2131296582);
        setupViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged on listeners registered into viewChangedNotifier_ during
        // onCreate.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void setSort()
    {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("sort"))
        {
            listType = bundle.getInt("sort");
        }
    }

    public void showResult(final EmotionListData result)
    {
        // Hands the result to the superclass on the UI thread, because fetchPage may deliver it
        // from a background thread.
        handler.post(new Runnable() {

            public void run()
            {
                WeChatListFragment_.super.showResult(result);
            }
        });
    }

    public void showToast(final String msg)
    {
        handler.post(new Runnable() {

            public void run()
            {
                WeChatListFragment_.super.showToast(msg);
            }
        });
    }

    public void onCreate(Bundle bundle)
    {
        // Listeners registered during initialization go to this fragment's notifier
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so prefs and listType are ready when the base class
        // initializes.
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle bundle1 = getArguments();
        // Without a "sort" argument, listType keeps its default from the superclass.
        if (bundle1 != null && bundle1.containsKey("sort"))
        {
            listType = bundle1.getInt("sort");
        }
        super.onCreate(bundle);
        // Restores the previously current notifier so later registrations elsewhere do not land in
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public void fetchPage(final int page, final boolean isInit)
    {
        // Queued with no delay. A failure is passed to the default uncaught-exception handler
        // instead of being swallowed by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public final void execute()
            {
                try
                {
                    WeChatListFragment_.super.fetchPage(page, isInit);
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
