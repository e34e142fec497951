/*
 * Builds an AppDetailGroupItem and connects it to its layout. build() runs the constructor, which
 * registers the item as a listener on its own notifier. It then calls onFinishInflate, which
 * inflates app_detail_group_item into the item and notifies that listener. onViewChanged then
 * assigns the view fields and attaches the row's click handler, so registration must happen before
 * the first onFinishInflate call.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailGroupItem_ extends AppDetailGroupItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppDetailGroupItem_.this.findViewById(id);
        }
    };


    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs again after
     * build() has already called it.
     */
    private boolean viewsInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * The only way to create the item, since the constructor is private; the item it returns
     * already has its views bound.
     */
    public static AppDetailGroupItem build(Context context) {
        AppDetailGroupItem_ instance = new AppDetailGroupItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInflated) {
            viewsInflated = true;
            // Adds the layout's children directly to this LinearLayout.
            inflate(getContext(), R.layout.app_detail_group_item, this);
            // Calls onViewChanged with viewFinder_, so its lookups search the children just
            // inflated.
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private AppDetailGroupItem_(Context context) {
        super(context);
        view();
    }

    /**
     * Makes this item's notifier the current one just long enough for the static registration to
     * land on it, then restores the previous one so registrations elsewhere are unaffected.
     */
    private void view() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id.
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        likesText = ((TextView) hasViews.findViewById(R.id.likesText));
        nickText = ((TextView) hasViews.findViewById(R.id.nickText));
        picGrid = ((GridLayout) hasViews.findViewById(R.id.picGrid));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        summaryText = ((TextView) hasViews.findViewById(R.id.summaryText));
        userAvatar = ((ImageView) hasViews.findViewById(R.id.userAvatar));
        postsText = ((TextView) hasViews.findViewById(R.id.postsText));
        // Attached only when the layout has this container; a tap before bindThread meets a null
        // thread, and the resulting exception is caught and printed.
        View view_linearlayout_item = hasViews.findViewById(R.id.linearlayout_item);
        if (view_linearlayout_item != null) {
            view_linearlayout_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ThreadDetailActivity_.intentBuilder(activity).threadId(thread.Id).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
