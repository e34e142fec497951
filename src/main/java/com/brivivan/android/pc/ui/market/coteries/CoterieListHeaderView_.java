/*
 * Subclass of CoterieListHeaderView that inflates its layout and binds its four child views. Each
 * constructor registers the view on its own notifier. onFinishInflate then inflates
 * coterie_list_headerview into the view once and fires that notifier, which runs onViewChanged to
 * assign icon, blurBackground, topItemsContainer and threadsText.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieListHeaderView_
        extends CoterieListHeaderView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieListHeaderView_.this.findViewById(id);
        }
    };


    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called more than once.
     */
    private boolean viewsInitialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static CoterieListHeaderView create(Context context) {
        CoterieListHeaderView_ instance_ = new CoterieListHeaderView_(context);
        // A view built in code gets no onFinishInflate call from an inflater, so the call is made
        // here to inflate and bind the children.
        instance_.onFinishInflate();
        return instance_;
    }

    private static CoterieListHeaderView create(Context context, AttributeSet attrs) {
        CoterieListHeaderView_ instance_ = new CoterieListHeaderView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public CoterieListHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private CoterieListHeaderView_(Context context) {
        super(context);
        initView();
    }

    @Override
    public final void onFinishInflate() {
        if (!viewsInitialized) {
            viewsInitialized = true;
            inflate(getContext(), R.layout.coterie_list_headerview, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void initView() {
        // registerOnViewChangedListener adds to the current notifier, so the swap makes this view
        // listen on its own notifier and then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.findViewById(R.id.icon);
        blurBackground = (ImageView) hasViews.findViewById(R.id.blurBackground);
        topItemsContainer = (LinearLayout) hasViews.findViewById(R.id.top_items_container);
        threadsText = (TextView) hasViews.findViewById(R.id.threads_today_text);
    }

}
