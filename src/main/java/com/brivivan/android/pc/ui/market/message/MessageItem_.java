package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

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
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return MessageItem_.this.findViewById(id);
        }
    }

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
      this.notifier.notifyViewChanged(viewFinder_);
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
    this.icon = ((ImageView)paramHasViews.findViewById(R.id.icon));
    this.content = ((TextView)paramHasViews.findViewById(R.id.content));
    this.nick = ((TextView)paramHasViews.findViewById(R.id.nick));
    this.time = ((TextView)paramHasViews.findViewById(R.id.time));
    this.summary = ((TextView)paramHasViews.findViewById(R.id.summary));
    this.sourceTitle = ((TextView)paramHasViews.findViewById(R.id.sourceTitle));
    this.readButton = ((Button)paramHasViews.findViewById(R.id.readButton));
    View localView = paramHasViews.findViewById(R.id.contentArea);
    // The click target is optional; no listener is set when the layout lacks that id.
    if (localView != null)
      localView.setOnClickListener(new MessageItem_$1(this));
  }
}
