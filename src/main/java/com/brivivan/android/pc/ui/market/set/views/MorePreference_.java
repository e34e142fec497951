/*
 * Generated subclass that inflates the row layout into itself, looks up the title and summary
 * views, then binds the stored values. Each constructor registers the instance on its own
 * notifier. onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged through viewFinder_. The static factories call onFinishInflate directly, so views
 * built in code are populated on return, while XML inflation reaches it through the framework.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MorePreference_ extends MorePreference
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MorePreference_.this.findViewById(id);
        }
    };

  private boolean hasInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private MorePreference_(Context paramContext)
  {
    super(paramContext);
    registerViewChangedListener();
  }

  public MorePreference_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    registerViewChangedListener();
  }

  /**
   * No XML inflation follows the private constructor, so the factory triggers the inflate-and-bind
   * step itself.
   */
  private static MorePreference create(Context paramContext)
  {
    MorePreference_ localMorePreference_ = new MorePreference_(paramContext);
    localMorePreference_.onFinishInflate();
    return localMorePreference_;
  }

  @Override
  public final void onFinishInflate()
  {
    // hasInflated stops a repeated call from inflating the layout again and duplicating children.
    if (!this.hasInflated)
    {
      this.hasInflated = true;
      inflate(getContext(), 2130903123, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void registerViewChangedListener()
  {
    // Makes this instance's notifier current just for registration, then restores the previous
    // one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static MorePreference createWithAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    MorePreference_ localMorePreference_ = new MorePreference_(paramContext, paramAttributeSet);
    localMorePreference_.onFinishInflate();
    return localMorePreference_;
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.titleView = ((TextView)paramHasViews.findViewById(2131296336));
    this.summaryView = ((TextView)paramHasViews.findViewById(2131296460));
    // Runs after both lookups because bindValues uses both view fields.
    bindValues();
  }
}
