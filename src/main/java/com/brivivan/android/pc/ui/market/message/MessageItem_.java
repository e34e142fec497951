/*
 * Concrete MessageItem that inflates the row layout into itself and binds its views. build
 * constructs the item, which registers itself with its own notifier, and then calls
 * onFinishInflate. That call inflates the layout once and fires the notifier, so onViewChanged
 * looks up each view and installs the content-area click listener.
 */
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

  /**
   * Ensures the layout is inflated and bound only once, even if onFinishInflate is called again.
   */
  private boolean viewsInjected = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private MessageItem_(Context context)
  {
    super(context);
    // The registration goes to this item's notifier only; the previous notifier is restored so
    // other views are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static MessageItem build(Context context)
  {
    MessageItem_ instance = new MessageItem_(context);
    // An item built in code gets no framework onFinishInflate, so it is called here; without it
    // the view fields stay null.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.viewsInjected)
    {
      this.viewsInjected = true;
      // Inflates with this item as root, so the layout's views become its children and
      // findViewById can reach them.
      inflate(getContext(), 2130903092, this);
      this.notifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.icon = ((ImageView)hasViews.findViewById(R.id.icon));
    this.content = ((TextView)hasViews.findViewById(R.id.content));
    this.nick = ((TextView)hasViews.findViewById(R.id.nick));
    this.time = ((TextView)hasViews.findViewById(R.id.time));
    this.summary = ((TextView)hasViews.findViewById(R.id.summary));
    this.sourceTitle = ((TextView)hasViews.findViewById(R.id.sourceTitle));
    this.readButton = ((Button)hasViews.findViewById(R.id.readButton));
    View contentAreaView = hasViews.findViewById(R.id.contentArea);
    // Without a content area the row has no click handling.
    if (contentAreaView != null)
      contentAreaView.setOnClickListener(new MessageItem_$1(this));
  }
}
