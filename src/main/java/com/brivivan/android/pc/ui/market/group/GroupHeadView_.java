/*
 * Subclass of GroupHeadView that inflates view_group_head into itself and binds the child views.
 * Each constructor registers the instance with its own OnViewChangedNotifier. The first
 * onFinishInflate then inflates the layout and fires that notifier, and onViewChanged looks up the
 * four children by id and stores them in the inherited fields. Instances built in code come from
 * create, which calls onFinishInflate directly; instances built from XML get that call from the
 * layout inflater.
 */
package com.brivivan.android.pc.ui.market.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupHeadView_ extends GroupHeadView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GroupHeadView_.this.findViewById(id);
        }
    };

  /**
   * Set on the first onFinishInflate, so any later call skips inflating and binding; otherwise a
   * second call would add a second copy of the layout's children.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private GroupHeadView_(Context context)
  {
    super(context);
    init();
  }

  public GroupHeadView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public static GroupHeadView create(Context context) {
    GroupHeadView_ instance = new GroupHeadView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate() {
    if (!this.inflated) {
      this.inflated = true;
      // Passing this as the root attaches the layout's children directly to this RelativeLayout.
      inflate(getContext(), com.brivivan.android.pc.R.layout.view_group_head, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  /**
   * Makes this instance's notifier the current one so that registerOnViewChangedListener attaches
   * this view to it. It then restores the previous notifier, so any registration already in
   * progress elsewhere goes on unaffected.
   */
  private void init() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static GroupHeadView create(Context context, AttributeSet attrs) {
    GroupHeadView_ instance = new GroupHeadView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * The casts assume the layout declares iconView as an ImageView and titleView as a TextView; a
   * different type throws ClassCastException here. An id missing from the layout leaves its field
   * null.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.iconView = ((ImageView)hasViews.findViewById(com.brivivan.android.pc.R.id.iconView));

    this.extraView = hasViews.findViewById(com.brivivan.android.pc.R.id.extraView);

    this.divider = hasViews.findViewById(com.brivivan.android.pc.R.id.divider);

    this.titleView = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.titleView));
  }
}
