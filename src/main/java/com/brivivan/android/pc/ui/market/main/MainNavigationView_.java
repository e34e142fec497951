/*
 * Subclass that does the layout work for MainNavigationView. Each constructor registers this view
 * as the listener of its own OnViewChangedNotifier, and onFinishInflate inflates the layout into
 * the view once and fires that notifier. onViewChanged then looks up the avatar and the name,
 * attaches one click listener to both and calls init. build returns a ready view without XML
 * inflation by calling onFinishInflate itself.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the drawer header's layout into the view on its first onFinishInflate, binds the
 * views and the click, then runs init.
 */
public final class MainNavigationView_ extends MainNavigationView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MainNavigationView_.this.findViewById(id);
        }
    };

    /**
     * Guards onFinishInflate, which can run both from build and from the framework, so the layout
     * is never added twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainNavigationView_(Context context) {
        super(context);
        init_();
    }

    public MainNavigationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MainNavigationView build(Context context) {
        MainNavigationView_ instance = new MainNavigationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.main_navigation_view, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the static registration land on it, and restoring
        // the previous one leaves other views under construction unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarView = (ImageView) hasViews.findViewById(R.id.nav_user_avatar);
        userNameView = (TextView) hasViews.findViewById(R.id.nav_user_name);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainNavigationView_.this.userClicked();
            }
        };
        // Either view may be absent from the layout, so each gets the shared listener only if it
        // was found.
        if (avatarView != null) {
            avatarView.setOnClickListener(click);
        }
        if (userNameView != null) {
            userNameView.setOnClickListener(click);
        }
        init();
    }
}
