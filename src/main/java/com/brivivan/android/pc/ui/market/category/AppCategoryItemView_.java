/*
 * Annotation-generated subclass of AppCategoryItemView. Each constructor registers the view on its
 * own notifier. onFinishInflate inflates the row layout into the view once and then notifies, so
 * onViewChanged binds the child views, attaches the row click and injects dependencies. build is
 * for creating rows in code: it calls onFinishInflate itself, because no XML inflation happens to
 * trigger it.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.ui.base.MyGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryItemView_ extends AppCategoryItemView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCategoryItemView_.this.findViewById(id);
        }
    };

  /**
   * Guards against inflating twice when both build and the framework call onFinishInflate.
   */
  private boolean isInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private AppCategoryItemView_(Context context)
  {
    super(context);
    init_();
  }

  public AppCategoryItemView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  public AppCategoryItemView_(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init_();
  }

  private void init_()
  {
    // Swaps in this view's notifier only for the registration, so listeners of other views are not
    // mixed in.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static AppCategoryItemView build(Context context)
  {
    AppCategoryItemView_ instance = new AppCategoryItemView_(context);
    // The children exist only after this call, so bind must not run before build returns.
    instance.onFinishInflate();
    return instance;
  }

  public void onFinishInflate()
  {
    if (!this.isInflated)
    {
      this.isInflated = true;
      inflate(getContext(), 2130903175, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private static AppCategoryItemView build(Context context, AttributeSet attrs)
  {
    AppCategoryItemView_ instance = new AppCategoryItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  private static AppCategoryItemView build(Context context, AttributeSet attrs, int defStyle)
  {
    AppCategoryItemView_ instance = new AppCategoryItemView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.icon = ((SimpleDraweeView)hasViews.findViewById(com.brivivan.android.pc.R.id.icon));
    this.nameView = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.nameView));
    this.sonGrid = ((MyGridView)hasViews.findViewById(com.brivivan.android.pc.R.id.sonGrid));
    View rootLayout = hasViews.findViewById(com.brivivan.android.pc.R.id.rootLayout);
    // With no rootLayout in the layout, row clicks do nothing, but subcategory clicks still work.
    if (rootLayout != null)
      rootLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          openAppList(0);
          reportUmeng(category.name);
        }
      });
    ((AppCategoryActivity) getContext()).getObjectGraph().inject(this);
    this.activity = (AppCategoryActivity) getContext();
  }
}
