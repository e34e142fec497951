/*
 * Subclass of SearchView that binds its layout and wires its buttons. Construction registers the
 * instance on its own notifier. onFinishInflate inflates the search layout once and fires that
 * notifier, so onViewChanged binds the text box, icons, layout and label, attaches the clear and
 * icon listeners, and then calls setupViews. The base onFinishInflate runs last, after every view
 * field is set.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchView_ extends SearchView
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return SearchView_.this.findViewById(id);
        }
    }


    /**
     * Set on the first onFinishInflate so that repeated calls do not inflate the layout a second
     * time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchView_(Context context)
    {
        super(context);
        init_();
    }

    public SearchView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init_();
    }

    /**
     * A view created in code skips XML inflation, so onFinishInflate is called here to inflate and
     * bind it.
     */
    private static SearchView build(Context context)
    {
        SearchView_ searchview_ = new SearchView_(context);
        searchview_.onFinishInflate();
        return searchview_;
    }

    private static SearchView build(Context context, AttributeSet attributeset)
    {
        SearchView_ searchview_ = new SearchView_(context, attributeset);
        searchview_.onFinishInflate();
        return searchview_;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), 0x7f030068, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        autoCompleteView = (SearchView.SearchAutoComplete)hasviews.findViewById(0x7f090117);
        searchIcon = (ImageView)hasviews.findViewById(0x7f09011a);
        clearButton = (ImageView)hasviews.findViewById(0x7f090115);
        contentLayout = (LinearLayout)hasviews.findViewById(0x7f090118);
        labelView = (TextView)hasviews.findViewById(0x7f090119);
        if (clearButton != null)
            clearButton.setOnClickListener(new SearchView_$1(this));
        if (searchIcon != null)
            searchIcon.setOnClickListener(new SearchView_$2(this));
        // Called last so that setupViews sees every view field bound and both listeners attached.
        setupViews();
    }

    private void init_()
    {
        // Swaps in this instance's notifier just long enough to register this listener on it, then
        // restores the previous notifier for any other views being built.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

}
