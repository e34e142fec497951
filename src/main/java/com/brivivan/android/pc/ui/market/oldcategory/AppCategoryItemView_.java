/*
 * Inflates the category cell layout and wires its views and click handling. Each constructor
 * registers this view with a private notifier. onFinishInflate inflates the layout on its first
 * call and fires that notifier, and onViewChanged then binds title and icon and attaches the click
 * listener. build(context) creates a cell in code and calls onFinishInflate itself, because no XML
 * inflater calls it in that case.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryItemView_ extends AppCategoryItemView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCategoryItemView_.this.findViewById(id);
        }
    };


    /**
     * onFinishInflate may run more than once; this flag limits inflation and view binding to the
     * first call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private AppCategoryItemView_(Context context) {
        super(context);
        init_();
    }

    public AppCategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AppCategoryItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is not finished by an XML inflater, so onFinishInflate is called
     * here; without it, title and icon would stay null.
     */
    public static AppCategoryItemView build(Context context) {
        AppCategoryItemView_ instance = new AppCategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private static AppCategoryItemView build(Context context, AttributeSet attrs) {
        AppCategoryItemView_ instance = new AppCategoryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private static AppCategoryItemView build(Context context, AttributeSet attrs, int defStyle) {
        AppCategoryItemView_ instance = new AppCategoryItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's children are added straight
            // into it.
            inflate(getContext(), R.layout.fragment_app_category_item, this);
            // Binding runs after inflation so findViewById can reach the new children.
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's own notifier, and the global notifier is restored
        // straight away.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.findViewById(R.id.categoryTitleText);
        icon = (ImageView) hasViews.findViewById(R.id.categoryIconImage);
        // The click target is looked up by id; if the layout has no such view, no listener is
        // attached.
        View view_onCategoryClicked = hasViews.findViewById(2131296493);
        if (view_onCategoryClicked != null) {
            view_onCategoryClicked.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Does the same steps as onCategoryClicked, reading activity and category when
                    // the click happens, so values set after binding are used.
                    AppCategoryItemView itemView = AppCategoryItemView_.this;
                    AppsActivity_.intent(itemView.activity).category(itemView.category.alias).categoryName(itemView.category.name).start();
                    itemView.activity.overridePendingTransition(R.anim.dun, R.anim.lock);
                }
            });
        }
    }
}
