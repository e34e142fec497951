/*
 * Subclass of WeChatCollectViewItem that inflates the cell layout into itself and fills the
 * inherited view and prefs fields. The constructors run init, which creates the prefs and
 * registers this instance as a listener on its own notifier. Inflation later makes that notifier
 * call onViewChanged, which looks up each view by id. build and buildWithAttributes call
 * onFinishInflate straight after construction, so the views exist before bind is used.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatCollectViewItem_
    extends WeChatCollectViewItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatCollectViewItem_.this.findViewById(id);
        }
    };


    /**
     * Ensures the layout is inflated and the views are bound only once, however many times
     * onFinishInflate runs.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private WeChatCollectViewItem_(Context context) {
        super(context);
        init();
    }

    public WeChatCollectViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static WeChatCollectViewItem build(Context context) {
        WeChatCollectViewItem_ instance = new WeChatCollectViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Attaches the layout's views as children of this cell. The notify call must come
            // after this step so findViewById can reach them.
            inflate(getContext(), R.layout.item_grid_collect, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swaps in this instance's notifier so the registration below attaches to it. The previous
        // notifier is then restored, so a view being built elsewhere keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        prefs = new CommonPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static WeChatCollectViewItem buildWithAttributes(Context context, AttributeSet attrs) {
        WeChatCollectViewItem_ instance = new WeChatCollectViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Casts each found view to its field type. An id absent from the layout leaves that field
     * null, and a view of another type throws ClassCastException.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.findViewById(R.id.title));
        thumb = ((ImageView) hasViews.findViewById(R.id.thumb));
        lockIcon = ((ImageView) hasViews.findViewById(R.id.lock_icon));
        countText = ((TextView) hasViews.findViewById(R.id.count_text));
        animationIcon = ((ImageView) hasViews.findViewById(R.id.animation_icon));
        container = ((LinearLayout) hasViews.findViewById(R.id.container));
        selectedMark = ((LinearLayout) hasViews.findViewById(R.id.selected_mark));
    }

}
