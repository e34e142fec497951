/*
 * Subclass of ThreadReplyItemView that inflates thread_reply_item into itself and looks up its
 * child views. Construction registers this object as the listener on its own notifier.
 * onFinishInflate then inflates the layout once and notifies, which runs onViewChanged to assign
 * the view fields. Code that builds the view directly should use create, which calls
 * onFinishInflate so the fields are set before use.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadReplyItemView_ extends ThreadReplyItemView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ThreadReplyItemView_.this.findViewById(id);
        }
    };

    /**
     * Set on the first onFinishInflate so the layout is inflated and the children are looked up
     * only once.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private ThreadReplyItemView_(Context context) {
        super(context);
        init_();
    }

    public ThreadReplyItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code is not inflated from XML, so onFinishInflate would not otherwise run;
     * calling it here inflates the layout and fills the view fields before the caller uses them.
     */
    public static ThreadReplyItemView create(Context context) {
        ThreadReplyItemView_ instance = new ThreadReplyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.thread_reply_item, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one, registers this view on it, then puts the
        // previous notifier back, so the listener lands only on this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static ThreadReplyItemView createWithAttributes(Context context, AttributeSet attrs) {
        ThreadReplyItemView_ instance = new ThreadReplyItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up each child by id inside the inflated layout; an id the layout lacks leaves that
        // field null.
        headerLayout = (RelativeLayout) hasViews.findViewById(R.id.headerLayout);
        userIcon = (ImageView) hasViews.findViewById(R.id.userIcon);
        headerText = (TextView) hasViews.findViewById(R.id.headerText);
        nickText = (TextView) hasViews.findViewById(R.id.nickText);
        timeText = (TextView) hasViews.findViewById(R.id.timeText);
        floorText = (TextView) hasViews.findViewById(R.id.floorText);
        contentText = (TextView) hasViews.findViewById(R.id.contentText);
    }
}
