/*
 * Subclass of CoterieHeaderView that inflates the header layout into itself and binds its views.
 * The constructors register this instance as a listener on its own notifier. The first
 * onFinishInflate inflates the layout and fires that notifier. onViewChanged then looks up every
 * view field by ID through viewFinder_, wires the two "more" labels to their click handlers, and
 * collects the picture slots. The build factories call onFinishInflate themselves, because
 * creating the view in code does not trigger it.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieHeaderView_ extends CoterieHeaderView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieHeaderView_.this.findViewById(id);
        }
    }

    /**
     * Guards against inflating twice when onFinishInflate is called both by a factory and by the
     * framework.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private CoterieHeaderView_(Context context) {
        super(context);
        // Registration must happen before onFinishInflate fires the notifier, or onViewChanged
        // would never run.
        registerNotifier();
    }

    public CoterieHeaderView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        registerNotifier();
    }

    public static CoterieHeaderView build(Context context) {
        // Calls onFinishInflate by hand, because a view built in code is not inflated from XML and
        // so never gets that callback.
        CoterieHeaderView_ coterieHeaderView_ = new CoterieHeaderView_(context);
        coterieHeaderView_.onFinishInflate();
        return coterieHeaderView_;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(getContext(), com.brivivan.android.pc.R.layout.view_coterie_header, this);
            // Fires only after the layout has been added, so every ID lookup in onViewChanged can
            // find its view.
            this.onViewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Swaps in this view's notifier so the registration lands on it, then restores the
        // previous one so other components being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static CoterieHeaderView buildFromAttrs(Context context, AttributeSet attributeSet) {
        // Same steps as build, but passes the attribute set to the constructor.
        CoterieHeaderView_ coterieHeaderView_ = new CoterieHeaderView_(context, attributeSet);
        coterieHeaderView_.onFinishInflate();
        return coterieHeaderView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.picSection = (LinearLayout) hasViews.findViewById(R.id.pic_section);
        this.picImage4 = (ScaleImageView) hasViews.findViewById(R.id.pic_image_4);
        this.topicMoreLabel = (TextView) hasViews.findViewById(R.id.topic_more);
        this.extraSection = (LinearLayout) hasViews.findViewById(R.id.extra_section);
        this.topicContainer = (LinearLayout) hasViews.findViewById(R.id.coterie_topic);
        this.picMoreLabel = (TextView) hasViews.findViewById(R.id.pic_more);
        this.picImage2 = (ScaleImageView) hasViews.findViewById(R.id.pic_image_2);
        this.choiceSection = (LinearLayout) hasViews.findViewById(R.id.choice_section);
        this.picImage3 = (ScaleImageView) hasViews.findViewById(R.id.pic_image_3);
        this.picImage1 = (ScaleImageView) hasViews.findViewById(R.id.pic_image_1);
        this.picRowLast = (LinearLayout) hasViews.findViewById(R.id.pic_row_last);
        this.topicSection = (RelativeLayout) hasViews.findViewById(R.id.topic_section);
        // The click handlers are attached only if the label exists in the inflated layout.
        if (this.topicMoreLabel != null) {
            this.topicMoreLabel.setOnClickListener(new CoterieHeaderView_$1(this));
        }
        if (this.picMoreLabel != null) {
            this.picMoreLabel.setOnClickListener(new CoterieHeaderView_$2(this));
        }
        // Called last, after all four picImage fields are assigned, so the slot list holds the
        // bound views.
        collectPicViews();
    }
}
