/*
 * Inflates a recommended-app row into this view and binds its child views into the inherited
 * fields. Each constructor registers the instance as the listener of its own
 * OnViewChangedNotifier. The first call to onFinishInflate inflates the layout into this view and
 * fires that notifier, which calls onViewChanged. onViewChanged looks up each child by id, stores
 * it in a superclass field and routes clicks on the status label, the detail area and the action
 * button to onButtonClick, onItemClick and onActionClick. Views built in code must go through
 * newInstance so this inflation runs.
 */
package com.brivivan.android.pc.ui.market.detail;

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

public final class AppRecommendItemList_
  extends AppRecommendItemList
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppRecommendItemList_.this.findViewById(id);
        }
    };

  /**
   * Makes the inflate and notify steps run only on the first onFinishInflate call; later calls
   * only reach super.
   */
  private boolean injected = false;
  /**
   * Per-instance notifier; hideViews registers this view on it, so notifyViewChanged calls only
   * this view's onViewChanged.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private AppRecommendItemList_(Context context)
  {
    super(context);
    hideViews();
  }

  public AppRecommendItemList_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    hideViews();
  }

  /**
   * A view built with new is not inflated from XML, so nothing else would call onFinishInflate;
   * calling it here fills the children and fields before the caller gets the instance.
   */
  public static AppRecommendItemList newInstance(Context context)
  {
    AppRecommendItemList_ instance = new AppRecommendItemList_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.injected)
    {
      this.injected = true;
      // Passing this as the root attaches the layout's children directly under this view.
      inflate(getContext(), 2130903097, this);
      // The superclass view fields stay null until this call reaches onViewChanged, so nothing may
      // use them before the first onFinishInflate.
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    // Runs on every call, including repeat calls that skip inflation.
    super.onFinishInflate();
  }

  private void hideViews()
  {
    // Register this view with its own notifier, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The current notifier is static, so restoring the previous one keeps other views under
    // construction registering on their own notifiers.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static AppRecommendItemList newInstanceWithAttributes(Context context, AttributeSet attrs)
  {
    AppRecommendItemList_ instance = new AppRecommendItemList_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // findViewById returns null for an id missing from the layout; the fields are assigned even
    // then, while the listener wiring below checks for null first.
    this.downloadCountView = ((TextView)hasViews.findViewById(R.id.downloadCountView));
    this.categoryView = ((TextView)hasViews.findViewById(R.id.categoryView));
    this.nameView = ((TextView)hasViews.findViewById(R.id.nameView));
    this.ratingView = ((TextView)hasViews.findViewById(R.id.ratingView));
    this.statusView = ((TextView)hasViews.findViewById(R.id.statusView));
    this.sizeView = ((TextView)hasViews.findViewById(R.id.sizeView));
    this.iconView = ((ImageView)hasViews.findViewById(R.id.iconView));
    this.infoView = ((TextView)hasViews.findViewById(R.id.infoView));
    this.actionButton = ((AppActionButton)hasViews.findViewById(R.id.actionButton));
    View statusLabelView = hasViews.findViewById(R.id.statusLabel);
    if (statusLabelView != null)
      statusLabelView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppRecommendItemList_.this.onButtonClick();
        }
      });
    View goDetailView = hasViews.findViewById(R.id.goDetail);
    if (goDetailView != null)
      goDetailView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppRecommendItemList_.this.onItemClick();
        }
      });
    // actionButton was just assigned above, so this checks the lookup result.
    if (this.actionButton != null)
      this.actionButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppRecommendItemList_.this.onActionClick();
        }
      });
  }
}
