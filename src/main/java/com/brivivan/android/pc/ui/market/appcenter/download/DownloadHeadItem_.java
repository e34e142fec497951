/*
 * Subclass that puts the head item layout inside itself and binds its views. Each constructor
 * registers the view with a private notifier. onFinishInflate inflates
 * app_center_download_head_item once and fires that notifier. onViewChanged then finds
 * headTitleText and actionText, sends clicks on the label to onButtonClick and calls initialize.
 * build(Context) creates the view and calls onFinishInflate itself.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadHeadItem_ extends DownloadHeadItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return DownloadHeadItem_.this.findViewById(id);
        }
    };

  /**
   * Makes sure the layout is added only once, even if onFinishInflate runs more than once.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private DownloadHeadItem_(Context context)
  {
    super(context);
    init_();
  }

  public DownloadHeadItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  private void init_()
  {
    // Swaps in this view's notifier so the registration lands on it, then restores the previous
    // one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static DownloadHeadItem build(Context context)
  {
    DownloadHeadItem_ instance = new DownloadHeadItem_(context);
    // A view built in code never gets onFinishInflate from an XML inflater, so build calls it
    // directly.
    instance.onFinishInflate();
    return instance;
  }

  private static DownloadHeadItem build(Context context, AttributeSet attrs)
  {
    DownloadHeadItem_ instance = new DownloadHeadItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      // Inflating with this as root attaches the layout's children to this FrameLayout.
      inflate(getContext(), R.layout.app_center_download_head_item, this);
      // Fires before super.onFinishInflate, so the view fields are set by the time it runs.
      this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.titleText = ((TextView)hasViews.findViewById(R.id.headTitleText));
    this.actionText = ((TextView)hasViews.findViewById(R.id.actionText));
    // If the layout has no actionText, no click handler is attached.
    if (this.actionText != null)
      this.actionText.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DownloadHeadItem_.this.onButtonClick();
        }
      });
    // Injection runs only after both view fields are assigned, which keeps the @AfterViews order.
    initialize();
  }
}
