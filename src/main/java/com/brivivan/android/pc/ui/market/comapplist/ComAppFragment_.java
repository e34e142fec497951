package com.brivivan.android.pc.ui.market.comapplist;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of ComAppFragment: it reads the from/id/pkg arguments, binds the
 * views after layout, runs fetchApps in the background and onAppsLoaded on the UI thread.
 */
public final class ComAppFragment_ extends ComAppFragment implements HasViews, OnViewChangedListener
{
    public static final String FROM_ARG = "from";
    public static final String ID_ARG = "id";
    public static final String PKG_ARG = "pkg";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static ComAppFragment_.FragmentBuilder_ builder()
    {
        return new ComAppFragment_.FragmentBuilder_();
    }

    @Override
    public View findViewById(int id)
    {
        if (contentView_ == null)
            return null;
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_()
    {
        Bundle args_ = getArguments();
        if (args_ != null)
        {
            if (args_.containsKey(FROM_ARG))
                from = args_.getString(FROM_ARG);
            if (args_.containsKey(ID_ARG))
                id = args_.getInt(ID_ARG);
            if (args_.containsKey(PKG_ARG))
                pkg = args_.getString(PKG_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        swipeRefreshLayout = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        recyclerView = (AnimRFRecyclerView) hasViews.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout);
        setupViews();
    }

    @Override
    void onAppsLoaded(final AppsResult result, final int pageNo)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                ComAppFragment_.super.onAppsLoaded(result, pageNo);
            }
        }, 0L);
    }

    @Override
    void notifyDataChanged()
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                ComAppFragment_.super.notifyDataChanged();
            }
        }, 0L);
    }

    @Override
    void fetchApps()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("comapplist", 0L, "") {
            @Override
            public void execute()
            {
                try
                {
                    ComAppFragment_.super.fetchApps();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ComAppFragment_.FragmentBuilder_, ComAppFragment>
    {
        @Override
        public ComAppFragment build()
        {
            ComAppFragment_ fragment_ = new ComAppFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ComAppFragment_.FragmentBuilder_ from(String from)
        {
            args.putString(FROM_ARG, from);
            return this;
        }

        public ComAppFragment_.FragmentBuilder_ id(int id)
        {
            args.putInt(ID_ARG, id);
            return this;
        }

        public ComAppFragment_.FragmentBuilder_ pkg(String pkg)
        {
            args.putString(PKG_ARG, pkg);
            return this;
        }
    }
}
