/*
 * Binds the recommendation view's children once its layout is in place. The constructors register
 * this object with its own OnViewChangedNotifier, and onFinishInflate inflates the layout into
 * this view once and fires that notifier. onViewChanged then looks up the title, the more button
 * and the container, and calls init. The build helpers run the same sequence for instances created
 * in code rather than from XML.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailRecommendView_ extends DetailRecommendView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return DetailRecommendView_.this.findViewById(id);
        }
    };

  /**
   * Set on the first onFinishInflate, so later calls skip inflation and notification but still
   * reach the superclass.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public DetailRecommendView_(Context context)
  {
    super(context);
    registerViewChangedListener();
  }

  public DetailRecommendView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    registerViewChangedListener();
  }

  private void registerViewChangedListener() {
    // The static registration goes to whichever notifier is current, so this view's notifier is
    // swapped in for the call and the previous one is put back, which keeps other views' listeners
    // out of it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static DetailRecommendView build(Context context)
  {
    DetailRecommendView_ view = new DetailRecommendView_(context);
    // Called by hand because the framework never calls onFinishInflate on a view built in code;
    // without it the child fields stay null and init never runs.
    view.onFinishInflate();
    return view;
  }

  private static DetailRecommendView build(Context context, AttributeSet attrs)
  {
    DetailRecommendView_ view = new DetailRecommendView_(context, attrs);
    view.onFinishInflate();
    return view;
  }

  public final void onFinishInflate()
  {
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), 2130903270, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  public final void onViewChanged(HasViews views)
  {
    TextView titleView = (TextView)views.findViewById(R.id.title);
    this.title = titleView;
    TextView moreView = (TextView)views.findViewById(R.id.moreButton);
    this.moreButton = moreView;
    this.container = ((LinearLayout)views.findViewById(R.id.container));
    // Runs after all three fields are assigned, so init can use them; an id missing from the
    // layout leaves its field null.
    init();
  }
}
