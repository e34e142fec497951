/*
 * Extends AppRankFragment to attach its views, read its arguments and move work between threads.
 * onCreate registers the fragment with its own OnViewChangedNotifier and reads the "extraFrom"
 * argument into `from` before the parent's onCreate runs. onCreateView keeps the root view so
 * findViewById works, and onViewCreated then fires onViewChanged, which fills textView and
 * listView and calls afterViews. The three show methods are posted to the main looper and loadData
 * runs on BackgroundExecutor, so results from a background load reach the UI thread.
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.brivivan.android.pc.ui.market.apprank;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppsResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppRankFragment_ extends AppRankFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Matches the "extraFrom" literal used by readArguments and FragmentBuilder_.extraFrom.
     */
    public static final String EXTRA_FROM = "extraFrom";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread calls the show methods.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreateView and cleared in onDestroyView, so findViewById only finds views between
     * those two calls.
     */
    private View rootView_;

    public AppRankFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public View findViewById(int i)
    {
        // With no view yet, or after the view is destroyed, this returns null rather than
        // throwing.
        if (rootView_ == null)
        {
            return null;
        } else
        {
            return rootView_.findViewById(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return rootView_;
    }

    @Override
    public void onDestroyView()
    {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // hasviews is this fragment, so these lookups go through rootView_; afterViews runs only
        // once both fields are set.
        textView = (TextView)hasviews.findViewById(R.id.no_network);
        listView = (PullAndLoadListView)hasviews.findViewById(android.R.id.list);
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // This must follow onCreateView, which set rootView_; otherwise the lookups in
        // onViewChanged would return null.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // If the bundle or key is missing, `from` keeps its current value.
        if (bundle != null && bundle.containsKey("extraFrom"))
        {
            from = bundle.getString("extraFrom");
        }
    }

    @Override
    public void showLoading()
    {
        // The call is always posted, even from the main thread, so it runs later, in posting
        // order, and never inline.
        handler_.post(new Runnable() {

            @Override
            public void run()
            {
                AppRankFragment_.super.showLoading();
            }
        });
    }

    @Override
    public void showMessage(final String message)
    {
        handler_.post(new Runnable() {

            @Override
            public void run()
            {
                AppRankFragment_.super.showMessage(message);
            }
        });
    }

    @Override
    public void showResult(final AppsResult appsresult)
    {
        handler_.post(new Runnable() {

            @Override
            public void run()
            {
                AppRankFragment_.super.showResult(appsresult);
            }
        });
    }

    @Override
    public void loadData()
    {
        // The parent's loadData runs off the main thread; it reports back through the show methods
        // above, which post to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    AppRankFragment_.super.loadData();
                }
                catch (Throwable throwable)
                {
                    // Errors go to the default uncaught handler instead of being silently dropped
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder
    {

        public FragmentBuilder_()
        {
        }

        @Override
        public AppRankFragment build()
        {
            // The result is typed as AppRankFragment but is this subclass, so the wiring above
            // applies; args holds any extraFrom value.
            AppRankFragment apprankfragment = new AppRankFragment_();
            apprankfragment.setArguments(args);
            return apprankfragment;
        }

        public FragmentBuilder_ extraFrom(String from)
        {
            // Returns this, so calls can be chained before build().
            args.putString("extraFrom", from);
            return this;
        }
    }

}
