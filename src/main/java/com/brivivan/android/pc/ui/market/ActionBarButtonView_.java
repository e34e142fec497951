/*
 * AndroidAnnotations subclass that does the wiring ActionBarButtonView declares with annotations.
 * Each constructor registers the view with its own OnViewChangedNotifier. The first
 * onFinishInflate inflates actionbar_button_view into this view and fires that notifier, whose
 * onViewChanged looks up the three views and sets their click listeners. build makes an instance
 * in code and calls onFinishInflate itself, since the framework calls it only for views inflated
 * from XML.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Button;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the title bar's layout into the view on its first onFinishInflate, binds the views
 * and wires the two clicks.
 */
public final class ActionBarButtonView_ extends ActionBarButtonView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ActionBarButtonView_.this.findViewById(id);
        }
    };

    /**
     * Keeps the layout from being inflated a second time when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActionBarButtonView_(Context context) {
        super(context);
        init_();
    }

    public ActionBarButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ActionBarButtonView build(Context context) {
        ActionBarButtonView_ instance = new ActionBarButtonView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ActionBarButtonView build(Context context, AttributeSet attrs) {
        ActionBarButtonView_ instance = new ActionBarButtonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.actionbar_button_view, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds the listener to a static current notifier. Swapping
        // this view's own notifier in, then the previous one back, keeps the registration private
        // to this view and leaves untouched any notifier an enclosing component is filling.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backView = (LinearLayout) hasViews.findViewById(R.id.actionbar_back);
        titleView = (TextView) hasViews.findViewById(R.id.actionbar_title);
        actionView = (Button) hasViews.findViewById(R.id.actionbar_action);
        // A layout missing one of the ids leaves that field null and gets no listener, instead of
        // failing here.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarButtonView_.this.backClicked();
                }
            });
        }
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarButtonView_.this.actionClicked();
                }
            });
        }
    }
}
