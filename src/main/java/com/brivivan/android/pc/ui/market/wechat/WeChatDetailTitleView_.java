/*
 * Adds inflation and view binding to WeChatDetailTitleView: init registers the view on its own
 * notifier, onFinishInflate inflates the layout once and fires that notifier, and onViewChanged
 * then binds the fields and click listeners. Views made in code go through build, which calls
 * onFinishInflate itself; the attrs constructor serves XML inflation.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatDetailTitleView_ extends WeChatDetailTitleView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /** A named class, not an anonymous one: the anonymous names ($1, ...) are this class's
     *  posted tasks, which stand in files of their own. */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatDetailTitleView_.this.findViewById(id);
        }
    }

  /**
   * Guards inflation so repeated onFinishInflate calls add the layout's children only once.
   */
  private boolean alreadyInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private WeChatDetailTitleView_(Context context)
  {
    super(context);
    init();
  }

  public WeChatDetailTitleView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public static WeChatDetailTitleView build(Context context)
  {
    WeChatDetailTitleView_ view = new WeChatDetailTitleView_(context);
    view.onFinishInflate();
    return view;
  }

  private static WeChatDetailTitleView build(Context context, AttributeSet attrs)
  {
    WeChatDetailTitleView_ view = new WeChatDetailTitleView_(context, attrs);
    view.onFinishInflate();
    return view;
  }

  private void init()
  {
    // Registration goes to this view's notifier only because it is swapped in first; the previous
    // notifier is put back right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.alreadyInflated)
    {
      this.alreadyInflated = true;
      // Adds the layout's children under this view, then fires the notifier so onViewChanged can
      // find them through viewFinder_.
      inflate(getContext(), 2130903063, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.backLayout = ((LinearLayout)hasViews.findViewById(2131296321));
    this.titleText = ((TextView)hasViews.findViewById(2131296315));
    this.iconView = ((ImageView)hasViews.findViewById(2131296322));
    View backView = hasViews.findViewById(2131296314);
    if (backView != null)
      backView.setOnClickListener(new WeChatDetailTitleView_$1(this));
    this.backLayout.setOnClickListener(new WeChatDetailTitleView$1(this));
  }
}
