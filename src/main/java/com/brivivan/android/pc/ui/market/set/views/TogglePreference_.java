/*
 * Generated subclass that inflates the toggle row layout into itself, looks up the toggle, title
 * and summary views, then binds the stored values. Each constructor registers the instance on its
 * own notifier. onFinishInflate inflates the layout once and fires that notifier, which calls
 * onViewChanged through viewFinder_. The static factories call onFinishInflate directly, so a view
 * built in code is populated and wired on return.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TogglePreference_ extends TogglePreference
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return TogglePreference_.this.findViewById(id);
        }
    };

  private boolean hasInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private TogglePreference_(Context paramContext)
  {
    super(paramContext);
    registerViewChangedListener();
  }

  public TogglePreference_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    registerViewChangedListener();
  }

  private static TogglePreference create(Context paramContext)
  {
    TogglePreference_ localTogglePreference_ = new TogglePreference_(paramContext);
    localTogglePreference_.onFinishInflate();
    return localTogglePreference_;
  }

  @Override
  public final void onFinishInflate()
  {
    // hasInflated stops a repeated call from inflating the layout again and duplicating children.
    if (!this.hasInflated)
    {
      this.hasInflated = true;
      inflate(getContext(), 2130903125, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void registerViewChangedListener()
  {
    // Makes this instance's notifier current only for registration, then restores the previous
    // one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static TogglePreference createWithAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    TogglePreference_ localTogglePreference_ = new TogglePreference_(paramContext, paramAttributeSet);
    localTogglePreference_.onFinishInflate();
    return localTogglePreference_;
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.toggle = ((ToggleButton)paramHasViews.findViewById(2131296461));
    this.titleView = ((TextView)paramHasViews.findViewById(2131296336));
    this.summaryView = ((TextView)paramHasViews.findViewById(2131296460));
    // Runs last because bindValues uses all three fields and also attaches the checked-change
    // listener, so the toggle is not connected to the row until this point.
    bindValues();
  }
}
