/*
 * Subclass of CategoryItemView that inflates the category_item layout into itself once and then
 * assigns the layout's child views to the inherited fields. Each constructor registers the
 * instance on its own private notifier. The first onFinishInflate call inflates the layout and
 * fires that notifier, which calls onViewChanged with viewFinder_ so the lookups run against this
 * view. The public factory builds an instance and calls onFinishInflate itself, because a view
 * made in code gets no such call from a layout inflater.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryItemView_
    extends CategoryItemView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CategoryItemView_.this.findViewById(id);
        }
    };


    /**
     * Guards onFinishInflate so the layout is inflated and the fields bound at most once; any
     * later call only reaches the superclass.
     */
    private boolean inflated = false;
    /**
     * Per-instance notifier; it holds this view as its only listener and is fired once the child
     * views exist.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private CategoryItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public CategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public CategoryItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    public static CategoryItemView createView(Context context) {
        CategoryItemView_ categoryItemView_ = new CategoryItemView_(context);
        // Without this call the layout would never be inflated and every view field would stay
        // null.
        categoryItemView_.onFinishInflate();
        return categoryItemView_;
    }

    @Override
    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Attaches the inflated children under this view, which is why findViewById on this
            // view can then find them.
            inflate(getContext(), R.layout.category_item, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // OnViewChangedNotifier keeps one static current notifier: this swaps in the instance's
        // own, registers this view on it, then restores the previous one, so the registration
        // lands only on this view's notifier.
        OnViewChangedNotifier _notifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(_notifier);
    }

    private static CategoryItemView createViewWithAttrs(Context context, AttributeSet attrs) {
        CategoryItemView_ categoryItemView_ = new CategoryItemView_(context, attrs);
        categoryItemView_.onFinishInflate();
        return categoryItemView_;
    }

    private static CategoryItemView createViewWithStyle(Context context, AttributeSet attrs, int defStyle) {
        CategoryItemView_ categoryItemView_ = new CategoryItemView_(context, attrs, defStyle);
        categoryItemView_.onFinishInflate();
        return categoryItemView_;
    }

    @Override
    public final void onViewChanged(HasViews hasviews) {
        // Each cast must match the widget type in category_item, or binding throws
        // ClassCastException; an id missing from the layout leaves its field null.
        allLayout = (LinearLayout) hasviews.findViewById(R.id.allLayout);
        icon = (ImageView) hasviews.findViewById(R.id.icon);
        tabLayout1 = (LinearLayout) hasviews.findViewById(R.id.tabLayout1);
        nameText = (TextView) hasviews.findViewById(R.id.nameText);
        tabLayout6 = (LinearLayout) hasviews.findViewById(R.id.tabLayout6);
        tabText1 = (TextView) hasviews.findViewById(R.id.tabText1);
        tabLayout4 = (LinearLayout) hasviews.findViewById(R.id.tabLayout4);
        tabLayout2 = (LinearLayout) hasviews.findViewById(R.id.tabLayout2);
        tabText6 = (TextView) hasviews.findViewById(R.id.tabText6);
        tabText5 = (TextView) hasviews.findViewById(R.id.tabText5);
        tabText4 = (TextView) hasviews.findViewById(R.id.tabText4);
        tabText2 = (TextView) hasviews.findViewById(R.id.tabText2);
        tabLayout3 = (LinearLayout) hasviews.findViewById(R.id.tabLayout3);
        tabText3 = (TextView) hasviews.findViewById(R.id.tabText3);
        tabLayout5 = (LinearLayout) hasviews.findViewById(R.id.tabLayout5);
    }
}
