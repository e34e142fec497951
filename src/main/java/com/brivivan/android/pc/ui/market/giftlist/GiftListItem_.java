/*
 * Subclass of GiftListItem that inflates the row layout into itself on the first onFinishInflate,
 * finds the four child views and wires a click handler that opens the gift detail screen.
 * Construction registers the row with its own notifier. onFinishInflate fires that notifier once,
 * passing viewFinder_ so lookups go through this view's own findViewById. create() is the path for
 * building a row in code, because it calls onFinishInflate itself, which the framework otherwise
 * calls only after XML inflation.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftListItem_
  extends GiftListItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GiftListItem_.this.findViewById(id);
        }
    };

  /**
   * Set on the first onFinishInflate; any later call skips inflation and notification and only
   * reaches super.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private GiftListItem_(Context paramContext)
  {
    super(paramContext);
    init();
  }

  public GiftListItem_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }

  public static GiftListItem create(Context paramContext)
  {
    GiftListItem_ localGiftListItem_ = new GiftListItem_(paramContext);
    localGiftListItem_.onFinishInflate();
    return localGiftListItem_;
  }

  private static GiftListItem create(Context paramContext, AttributeSet paramAttributeSet)
  {
    GiftListItem_ localGiftListItem_ = new GiftListItem_(paramContext, paramAttributeSet);
    localGiftListItem_.onFinishInflate();
    return localGiftListItem_;
  }

  private void init()
  {
    // Makes this row's notifier current just long enough for registration to land on it, then
    // restores the previous notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.countView = ((TextView)paramHasViews.findViewById(2131296407));
    this.titleView = ((TextView)paramHasViews.findViewById(2131296406));
    this.icon = ((ImageView)paramHasViews.findViewById(2131296320));
    this.contentView = ((TextView)paramHasViews.findViewById(2131296408));
    View localView = paramHasViews.findViewById(2131296391);
    // The click target is optional: when the layout has no view with that id, no handler is set
    // and the row does nothing on tap.
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          // Reads activity and gift at click time, so they only need to be set before the user
          // taps, not before inflation.
          GiftListItem localItem = GiftListItem_.this;
          GiftDetailActivity_.intent(localItem.activity).giftId(localItem.gift.id).start();
          localItem.activity.overridePendingTransition(2130968578, 2130968579);
        }
      });
  }

  public final void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      // Attaches the layout's children to this view, since root is this, so findViewById on the
      // row finds them before onViewChanged is notified.
      inflate(getContext(), 2130903077, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }
}
