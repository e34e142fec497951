/*
 * Generated subclass that inflates the header layout into itself and then injects the title view.
 * Each constructor registers the instance on its own OnViewChangedNotifier. onFinishInflate
 * inflates the layout once and fires that notifier, which calls onViewChanged with viewFinder_ so
 * that titleView is looked up in the inflated children. Code that builds the view directly uses
 * create, which runs onFinishInflate itself; when the view is inflated from XML, the framework
 * makes that call.
 */
package com.brivivan.android.pc.ui.market.appmust;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppMustHeaderView_ extends AppMustHeaderView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppMustHeaderView_.this.findViewById(id);
        }
    };

  private boolean hasInflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private AppMustHeaderView_(Context context)
  {
    super(context);
    registerViewChangedListener();
  }

  public AppMustHeaderView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    registerViewChangedListener();
  }

  /**
   * The one-argument constructor is private and no XML inflation follows it, so create calls
   * onFinishInflate itself and returns a view whose title is already bound.
   */
  public static AppMustHeaderView create(Context context)
  {
    AppMustHeaderView_ instance = new AppMustHeaderView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    // hasInflated stops a repeated call from inflating the layout again and adding duplicate
    // children; later calls only reach the superclass.
    if (!this.hasInflated)
    {
      this.hasInflated = true;
      inflate(getContext(), R.layout.ap_app_must_header_item, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void registerViewChangedListener()
  {
    // Makes this instance's notifier current just long enough for the static register call to land
    // on it, then restores the notifier that was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static AppMustHeaderView createWithAttributes(Context context, AttributeSet attrs)
  {
    AppMustHeaderView_ instance = new AppMustHeaderView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.titleView = ((TextView)hasViews.findViewById(R.id.title));
  }
}
