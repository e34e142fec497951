/*
 * Subclass of TaskManagerHeaderView that inflates view_task_manager_header into itself and binds
 * titleView. Each constructor registers the view as a listener on its own notifier.
 * onFinishInflate inflates the layout once, and the notifier then calls onViewChanged to look up
 * titleView. The build methods construct the view in code and call onFinishInflate by hand,
 * because that callback only comes from XML inflation.
 */
package com.brivivan.android.pc.ui.market.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskManagerHeaderView_ extends TaskManagerHeaderView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return TaskManagerHeaderView_.this.findViewById(id);
        }
    };


    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, even if the callback
     * is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Used only by build(Context), which then calls onFinishInflate itself.
     */
    private TaskManagerHeaderView_(Context context) {
        super(context);
        init_();
    }

    public TaskManagerHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code never receives onFinishInflate from an inflater, so the call here is
     * what inflates and binds it.
     */
    private static TaskManagerHeaderView build(Context context, AttributeSet attrs) {
        TaskManagerHeaderView_ instance = new TaskManagerHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private static TaskManagerHeaderView build(Context context) {
        TaskManagerHeaderView_ instance = new TaskManagerHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout as children of this view, which is why titleView can be found
            // from this view afterwards.
            inflate(getContext(), R.layout.view_task_manager_header, this);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the notifier in just for registration puts this view only on its own notifier;
        // the previous one is restored right away.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fills the field declared in the superclass, so setTitle works only after this has run.
        titleView = ((TextView) finder.findViewById(R.id.titleView));
    }

}
