/*
 * Inflates the board header layout into CoterieBoardHeadView and fills its view fields. Each
 * constructor registers this object on its own notifier. onFinishInflate inflates
 * coterie_board_head into this group once and fires that notifier, which calls onViewChanged to
 * look up the banner, title, icon, description, container, footer and expand button by id. build
 * is the way to create one in code, since the context-only constructor is private.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.ExpandableText;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieBoardHeadView_ extends CoterieBoardHeadView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieBoardHeadView_.this.findViewById(id);
        }
    };


    /**
     * onFinishInflate can be reached both from build and from layout inflation, and the child
     * layout must be added only once.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private CoterieBoardHeadView_(Context context) {
        super(context);
        registerListeners();
    }

    public CoterieBoardHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    public static CoterieBoardHeadView build(Context context) {
        CoterieBoardHeadView_ instance_ = new CoterieBoardHeadView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Attaches the layout's children to this view, so the lookups in onViewChanged can
            // reach them.
            inflate(getContext(), R.layout.coterie_board_head, this);
            // Binding happens before super.onFinishInflate, so the fields are set by the time
            // inflation is reported finished.
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // Swapping the notifier in and back out ties this listener to this instance's notifier
        // alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static CoterieBoardHeadView buildWithAttrs(Context context, AttributeSet attrs) {
        CoterieBoardHeadView_ instance_ = new CoterieBoardHeadView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null; a cast fails if a view of another
        // type carries one of these ids.
        expandButton = (TextView) hasViews.findViewById(R.id.expand_button);
        titleView = (TextView) hasViews.findViewById(R.id.title_view);
        icon = (ImageView) hasViews.findViewById(R.id.icon);
        description = (ExpandableText) hasViews.findViewById(R.id.description);
        bannerImage = (ScaleImageView) hasViews.findViewById(R.id.banner_image);
        container = (RelativeLayout) hasViews.findViewById(R.id.container);
        footer = (LinearLayout) hasViews.findViewById(R.id.footer);
    }
}
