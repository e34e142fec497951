/*
 * Subclass of AppGiftItem that inflates the gift row layout into itself, then finds its child
 * views and wires its click areas. Each constructor registers the view with the view's own
 * notifier. onFinishInflate inflates once and fires that notifier, which calls onViewChanged to
 * assign iconView, titleView and contentView and to attach click listeners to the detail and title
 * layouts. create builds an instance in code and runs onFinishInflate by hand, since no layout
 * inflater will call it for such an instance.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppGiftItem_
        extends AppGiftItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppGiftItem_.this.findViewById(id);
        }
    };


    /**
     * Keeps the row from being inflated twice, since onFinishInflate can be reached both by hand
     * from create and during inflation from a layout.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private AppGiftItem_(Context context) {
        super(context);
        init_();
    }

    public AppGiftItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }


    public static AppGiftItem create(Context context) {
        AppGiftItem_ instance = new AppGiftItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_appgift, this);
            // Fires only after inflate has added the children, so the lookups in onViewChanged
            // find them.
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current notifier, so this view's notifier is made current just
        // long enough to register, and then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static AppGiftItem createFromAttributes(Context context, AttributeSet attrs) {
        AppGiftItem_ instance = new AppGiftItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentView = ((TextView) hasViews.findViewById(R.id.contentView));
        iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        {
            View view = hasViews.findViewById(R.id.detailLayout);
            // Layouts without a detail area are allowed: the listener is attached only when the
            // view exists, and the same holds for the title area below.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AppGiftItem_.this.onDetailClicked();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.titleLayout);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AppGiftItem_.this.onTitleClicked();
                    }
                }
                );
            }
        }
    }

}
