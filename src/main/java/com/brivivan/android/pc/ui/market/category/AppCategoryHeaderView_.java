/*
 * Extends AppCategoryHeaderView to inflate category_list_item_header into itself and bind
 * titleView. The constructors register this view on a private notifier. onFinishInflate inflates
 * once and notifies, which triggers onViewChanged to look up the title. build does the same for
 * views created in code, since the framework does not call onFinishInflate for them.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryHeaderView_
  extends AppCategoryHeaderView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCategoryHeaderView_.this.findViewById(id);
        }
    };

  /**
   * Ensures the layout is inflated only once, even when both build and the framework call
   * onFinishInflate.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private AppCategoryHeaderView_(Context context)
  {
    super(context);
    init();
  }

  public AppCategoryHeaderView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public static AppCategoryHeaderView build(Context context)
  {
    AppCategoryHeaderView_ instance = new AppCategoryHeaderView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.category_list_item_header, this);
      // Runs onViewChanged synchronously, so titleView is set by the time this method returns.
      this.notifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    // Swapping in this view's notifier around the registration keeps the listener local and then
    // restores the shared notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static AppCategoryHeaderView build(Context context, AttributeSet attrs)
  {
    AppCategoryHeaderView_ instance = new AppCategoryHeaderView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Stays null if the layout has no textTitle, and setTitle would then fail.
    this.titleView = ((TextView)hasViews.findViewById(R.id.textTitle));
  }
}
