/*
 * Generated subclass that inflates the preference layout into itself, looks up the title, summary
 * and button views, wires the button click and then binds the stored values. Each constructor
 * registers the instance on its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged through viewFinder_. The static factories run
 * onFinishInflate themselves, so a view built in code comes back already populated.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonPreference_ extends ButtonPreference
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ButtonPreference_.this.findViewById(id);
        }
    };

  private boolean hasInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private ButtonPreference_(Context paramContext)
  {
    super(paramContext);
    registerViewChangedListener();
  }

  public ButtonPreference_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    registerViewChangedListener();
  }

  private static ButtonPreference create(Context paramContext)
  {
    ButtonPreference_ localButtonPreference_ = new ButtonPreference_(paramContext);
    localButtonPreference_.onFinishInflate();
    return localButtonPreference_;
  }

  @Override
  public final void onFinishInflate()
  {
    // After the first call hasInflated skips inflation and binding, so children are never added
    // twice and later calls only reach the superclass.
    if (!this.hasInflated)
    {
      this.hasInflated = true;
      inflate(getContext(), 2130903122, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void registerViewChangedListener()
  {
    // Makes this instance's notifier current so that registration lands on it, then restores the
    // previous notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static ButtonPreference createWithAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    ButtonPreference_ localButtonPreference_ = new ButtonPreference_(paramContext, paramAttributeSet);
    localButtonPreference_.onFinishInflate();
    return localButtonPreference_;
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.summaryView = ((TextView)paramHasViews.findViewById(2131296460));
    this.titleView = ((TextView)paramHasViews.findViewById(2131296336));
    this.actionButton = ((Button)paramHasViews.findViewById(2131296458));
    // The button is looked up a second time to attach the click forwarder; if the layout has no
    // view with that id, no listener is attached.
    View localView = paramHasViews.findViewById(2131296458);
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          ButtonPreference_.this.onButtonClicked();
        }
      });
    // Runs last because bindValues dereferences all three view fields assigned just above.
    bindValues();
  }
}
