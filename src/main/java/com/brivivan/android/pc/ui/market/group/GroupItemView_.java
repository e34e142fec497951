/*
 * Subclass of GroupItemView that inflates view_group_item into itself, binds its child views and
 * wires the click. Each constructor registers the instance with its own OnViewChangedNotifier. The
 * first onFinishInflate inflates the layout and fires that notifier. onViewChanged then stores the
 * four child views in the inherited fields and sets a listener on view_group_item_hot that calls
 * onItemClick. create builds an instance from code and inflates it at once.
 */
package com.brivivan.android.pc.ui.market.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupItemView_ extends GroupItemView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * Forwards to the view's own findViewById, which searches this view and all of its
     * descendants.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return GroupItemView_.this.findViewById(id);
        }
    }

  /**
   * Lets onFinishInflate inflate and bind only on its first call; a second pass would append the
   * layout's children again and rebind the fields.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private GroupItemView_(Context context)
  {
    super(context);
    init();
  }

  public GroupItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public static GroupItemView create(Context context) {
    GroupItemView_ instance = new GroupItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate() {
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), com.brivivan.android.pc.R.layout.view_group_item, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  /**
   * Swaps in this view's notifier only while registering, then puts back the previous one so that
   * other registrations are unaffected.
   */
  private void init() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static GroupItemView create(Context context, AttributeSet attrs) {
    GroupItemView_ instance = new GroupItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * The casts require these ids to be TextViews and an ImageView in the layout; any missing id
   * leaves its field null.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.threadStatsView = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.threadStatsView));

    this.lastThreadView = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.lastThreadView));

    this.iconView = ((ImageView)hasViews.findViewById(com.brivivan.android.pc.R.id.iconView));

    this.titleView = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.titleView));

    
    // The click target is optional: if the layout lacks view_group_item_hot, no listener is set
    // and a click on the row does nothing.
    View view_group_item_hot = hasViews.findViewById(com.brivivan.android.pc.R.id.view_group_item_hot);
    if (view_group_item_hot != null) {
      view_group_item_hot.setOnClickListener(new GroupItemView_$1(this));
    }
  }
}
