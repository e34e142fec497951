/*
 * Gives CoterieBoardItemView its layout and view fields. A constructor registers the object on a
 * private notifier. The first onFinishInflate call inflates coterie_board_item into this group and
 * then notifies, which calls onViewChanged to look up the banner, title, label and click layout by
 * id. Code should create rows with build, since the context-only constructor is private and build
 * triggers the inflation itself.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieBoardItemView_ extends CoterieBoardItemView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieBoardItemView_.this.findViewById(id);
        }
    };


    /**
     * Set before inflating, so a repeated onFinishInflate call adds no duplicate children.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private CoterieBoardItemView_(Context context) {
        super(context);
        registerListeners();
    }

    /**
     * Used when the row appears in an XML layout; inflation then calls onFinishInflate, which adds
     * the row layout.
     */
    public CoterieBoardItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    /**
     * Without this explicit onFinishInflate call, a row built in code would have no children and
     * null fields.
     */
    public static CoterieBoardItemView build(Context context) {
        CoterieBoardItemView_ instance_ = new CoterieBoardItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.coterie_board_item, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // The notifier is current only during registration and restored afterwards, so objects
        // registering later do not attach to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static CoterieBoardItemView buildWithAttrs(Context context, AttributeSet attrs) {
        CoterieBoardItemView_ instance_ = new CoterieBoardItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Runs from the first onFinishInflate only; each field is looked up through viewFinder_.
        labelView = (TextView) hasViews.findViewById(R.id.label_view);
        titleView = (TextView) hasViews.findViewById(R.id.title_view);
        clickLayout = (LinearLayout) hasViews.findViewById(R.id.click_layout);
        banner = (ScaleImageView) hasViews.findViewById(R.id.banner);
    }
}
