/*
 * Extends AppDetailGroupFragment to wire its views and move its annotated methods onto the right
 * threads. onCreate registers this fragment with a notifier while the superclass's onCreate runs,
 * and onViewCreated then fires onViewChanged. onViewChanged looks up the list view and repeats
 * initViews' setup. showLoading and appendThreads are posted to the main looper and loadThreads
 * runs on BackgroundExecutor, so the fetch leaves the UI thread and its result returns to it.
 * findViewById answers only between onCreateView and onDestroyView.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.coteries.CoterieListActivity_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailGroupFragment_
    extends AppDetailGroupFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Root returned by onCreateView; cleared in onDestroyView so lookups after that return null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current for the duration of super.onCreate and the
        // previous one is restored afterwards, so the registration goes to this notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerNotifier();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerNotifier() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass has handled the view, once per view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AppDetailGroupFragment_$FragmentBuilder_ builder() {
        return new AppDetailGroupFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list view is found in the content view saved by onCreateView.
        listView = ((ListView) hasViews.findViewById(R.id.list_view));
        activity = ((AppDetailActivity) getActivity());
        // Injection happens here, so the inflater and adapter are set before the next lines use
        // them.
        activity.getObjectGraph().inject(this);
        View v = inflater.inflate(2130903078, null);
        listView.addHeaderView(v);
        if (app!= null) {
            button = ((Button) v.findViewById(R.id.button));
            button.setText(String.format(getResources().getString(R.string.detail_group_enter), new Object[] {
                    app.title
            }));
            button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CoterieListActivity_.intent(activity).coterieId(app.CircleId).start();
                }

            });
        }
        listView.setAdapter(adapter);
        adapter.setThreads(threads);
        if (getUserVisibleHint()) {
            showLoading();
            loadThreads();
        }
    }

    @Override
    public void showLoading() {
        // Always posted, even from the UI thread, so the dialog appears on a later loop pass
        // rather than within this call.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AppDetailGroupFragment_.super.showLoading();
            }
        });
    }

    @Override
    public void appendThreads(final List<com.brivivan.android.pc.storage.beans.Thread> ts) {
        // Posting means the background task's results reach threads and the adapter only on the UI
        // thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AppDetailGroupFragment_.super.appendThreads(ts);
            }
        });
    }

    @Override
    public void loadThreads() {
        // The task has an empty id and serial and zero delay, so it is not queued in a serial
        // behind other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AppDetailGroupFragment_.super.loadThreads();
                } catch (Throwable e) {
                    // Any throwable goes to the default uncaught-exception handler rather than
                    // staying inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
