/*
 * Concrete row view that inflates the row layout into itself and binds its child views and click
 * handlers. Construction registers the row on its own view-change notifier. onFinishInflate
 * inflates the layout once and fires that notifier, which calls onViewChanged to fill the view
 * fields and attach listeners. Code builds rows through create(Context), which runs
 * onFinishInflate at once because no XML inflater will call it.
 */
package com.brivivan.android.pc.ui.market.special;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialListItem_
        extends SpecialListItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SpecialListItem_.this.findViewById(id);
        }
    };



    /**
     * Prevents a second inflation when onFinishInflate is reached both from create and from the
     * framework.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Private, so rows built in code go through create, which completes the inflation.
     */
    private SpecialListItem_(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the row is declared in XML; the framework then calls onFinishInflate itself.
     */
    public SpecialListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static SpecialListItem create(Context context) {
        SpecialListItem_ instance = new SpecialListItem_(context);
        // Without this call the row would have no children, and every view field would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            // Attaches the layout's children to this row as their parent; notifying afterwards
            // lets the lookups in onViewChanged find them.
            inflate(getContext(), 2130903153, this);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // super runs after the children exist, including on the first call.
        super.onFinishInflate();
    }

    private void init() {
        // The static register call targets whichever notifier is current, so this one is swapped
        // in for the call and the previous one is restored, leaving any enclosing registration
        // untouched.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static SpecialListItem create(Context context, AttributeSet attrs)
    {
        SpecialListItem_ instance = new SpecialListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // An id missing from the layout leaves its field null; only the two click targets are
        // null-checked.
        thumbnailView = ((ImageView) hasViews.findViewById(R.id.thumbnailView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        countView = ((TextView) hasViews.findViewById(R.id.countView));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.actionButton));
        {
            if (actionButton != null)
            {
                // The action button opens the same detail screen as openDetailButton below, using
                // the special and activity the row holds when tapped.
                actionButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {
                        SpecialListItem item = SpecialListItem_.this;
                        SpecialDetailActivity_.intentBuilder(item.activity).withAlias(item.special.alias).withName(item.special.name).start();
                        item.activity.overridePendingTransition(2130968578, 2130968577);
                    }
                });
            }
        }
        {
            // Looked up on the spot because no field holds this view; a layout without it gets no
            // listener.
            View view = hasViews.findViewById(R.id.openDetailButton);
            if (view != null)
            {
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        SpecialListItem item = SpecialListItem_.this;
                        SpecialDetailActivity_.intentBuilder(item.activity).withAlias(item.special.alias).withName(item.special.name).start();
                        item.activity.overridePendingTransition(2130968578, 2130968577);
                    }
                });
            }
        }
    }
}
