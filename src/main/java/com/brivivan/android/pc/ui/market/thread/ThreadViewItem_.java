/*
 * Subclass of ThreadViewItem that inflates thread_item into itself, looks up its child views and
 * wires their clicks. Construction registers this object on its own notifier. onFinishInflate
 * inflates the layout once and notifies, which runs onViewChanged. onViewChanged assigns the view
 * fields and attaches listeners: a click on the rlayout container opens the thread detail, and a
 * click on the avatar does nothing. Code that builds the view directly should use create so the
 * fields and listeners are in place before bindThread.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadViewItem_ extends ThreadViewItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ThreadViewItem_.this.findViewById(id);
        }
    };

    /**
     * Set on the first onFinishInflate so the thread_item layout is inflated and looked up only
     * once.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private ThreadViewItem_(Context context) {
        super(context);
        init_();
    }

    public ThreadViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code gets no onFinishInflate call from inflation, so create calls it to
     * inflate the layout and assign the view fields before returning.
     */
    public static ThreadViewItem create(Context context) {
        ThreadViewItem_ instance = new ThreadViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.thread_item, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier while that notifier is the current one, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static ThreadViewItem createWithAttributes(Context context, AttributeSet attrs) {
        ThreadViewItem_ instance = new ThreadViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the inflated layout; the avatar field comes from the
        // userIcon id.
        divider = hasViews.findViewById(R.id.divider);
        coterieText = (TextView) hasViews.findViewById(R.id.coterieText);
        nickText = (TextView) hasViews.findViewById(R.id.nickText);
        avatar = (ImageView) hasViews.findViewById(R.id.userIcon);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        summaryText = (TextView) hasViews.findViewById(R.id.summaryText);
        picGrid = (GridLayout) hasViews.findViewById(R.id.picGrid);
        likesText = (TextView) hasViews.findViewById(R.id.likesText);
        postsText = (TextView) hasViews.findViewById(R.id.headerText);
        timeText = (TextView) hasViews.findViewById(R.id.timeText);
        // Listener setup is skipped when the layout has no view with that id.
        if (avatar != null) {
            avatar.setOnClickListener(new OnClickListener() {
                @Override 
                public void onClick(android.view.View view) {
                    // clicking the avatar has no action
                }
            });
        }
        {
            // A click on the rlayout container calls openDetail, which needs bindThread to have
            // run first.
            View view = hasViews.findViewById(R.id.rlayout);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        ThreadViewItem_.this.openDetail();
                    }
                });
            }
        }
    }
}
