/*
 * Generated subclass that adds view lookup and thread switching to WeChatCollectFragment. onCreate
 * registers it with a notifier. After the view exists, onViewChanged finds the list and the login
 * button and then calls inject(), so the injected fields are ready before onResume. showResult and
 * showToast are reposted to the main looper, and loadPage runs on BackgroundExecutor. That split
 * is why the base class can call showResult from a worker thread.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Emotion;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatCollectFragment_
    extends WeChatCollectFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();
    private View rootView;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public WeChatCollectFragment_() {
    }

    private void registerListener() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static WeChatCollectFragment_$FragmentBuilder_ builder() {
        return new WeChatCollectFragment_$FragmentBuilder_();
    }

    public View findViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so view lookups return
        // null then.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while onCreate runs, so registerListener
        // ties this fragment to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((LoadMoreListView) hasViews.findViewById(android.R.id.list));
        View view_login = hasViews.findViewById(R.id.btn_login);
        // The login button is optional in the layout; without it no click listener is set.
        if (view_login!= null) {
            view_login.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onLoginClick();
                }

            }
            );
        }
        // Injection runs only after the list field is assigned, keeping the order that onResume
        // depends on.
        inject();
    }

    private void init_(Bundle savedInstanceState) {
        registerListener();
    }

    @Override
    public void showResult(final ArrayList<Emotion> list, final int errorCode) {
        // The update is posted even when already on the main thread, so it always runs later and
        // never inline.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                WeChatCollectFragment_.super.showResult(list, errorCode);
            }

        }
        );
    }

    @Override
    public void showToast(final String text) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                WeChatCollectFragment_.super.showToast(text);
            }

        }
        );
    }

    @Override
    public void loadPage(final int skipCount) {
        // Every call queues its own task; overlapping calls are not merged here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    WeChatCollectFragment_.super.loadPage(skipCount);
                } catch (Throwable e) {
                    // Exceptions thrown by the base method go to the default uncaught-exception
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
