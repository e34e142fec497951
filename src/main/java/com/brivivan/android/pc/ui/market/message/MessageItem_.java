package com.brivivan.android.pc.ui.market.message;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row subclass that inflates the layout itself and fills the view fields.
 */
public final class MessageItem_ extends MessageItem
  implements HasViews, OnViewChangedListener
{
  private boolean viewsInjected = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private MessageItem_(Context paramContext)
  {
    super(paramContext);
    // Registers this row as listener on its own notifier, then restores the previous one so other
    // views are not affected.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public static MessageItem build(Context paramContext)
  {
    MessageItem_ localMessageItem_ = new MessageItem_(paramContext);
    // build calls onFinishInflate at once because the row is built in code rather than inflated
    // from XML.
    localMessageItem_.onFinishInflate();
    return localMessageItem_;
  }

  @Override
  public final void onFinishInflate()
  {
    // The flag keeps the layout from inflating twice when onFinishInflate runs again.
    if (!this.viewsInjected)
    {
      this.viewsInjected = true;
      inflate(getContext(), 2130903092, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.icon = ((ImageView)paramHasViews.findViewById(2131492956));
    this.content = ((TextView)paramHasViews.findViewById(2131493029));
    this.nick = ((TextView)paramHasViews.findViewById(2131493027));
    this.time = ((TextView)paramHasViews.findViewById(2131493028));
    this.summary = ((TextView)paramHasViews.findViewById(2131492949));
    this.sourceTitle = ((TextView)paramHasViews.findViewById(2131493021));
    this.readButton = ((Button)paramHasViews.findViewById(2131493066));
    View localView = paramHasViews.findViewById(2131493025);
    // The click target is optional; no listener is set when the layout lacks that id.
    if (localView != null)
      localView.setOnClickListener(new MessageItem_$1(this));
  }
}
