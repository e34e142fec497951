/*
 * Gives GiftUserItem its layout and behaviour. The constructor registers the instance as a
 * listener on its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and
 * fires that notifier, which runs onViewChanged. onViewChanged looks up the child views, attaches
 * click handlers and casts the context to GiftActivity. Tapping the item opens GiftDetailActivity_
 * with the gift's id, and the copy button puts the gift's code on the clipboard and shows a toast.
 * create builds the item in code and calls onFinishInflate itself.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.R;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftUserItem_ extends GiftUserItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GiftUserItem_.this.findViewById(id);
        }
    };

  /**
   * Guards onFinishInflate so that a second call neither inflates the layout twice nor rebinds the
   * views.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private GiftUserItem_(Context context)
  {
    super(context);
    initActivity();
  }

  public GiftUserItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initActivity();
  }

  public static GiftUserItem create(Context context)
  {
    GiftUserItem_ instance = new GiftUserItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  public final void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      // Inflates into this view as root, so the children exist before notifyViewChanged makes
      // onViewChanged look them up.
      inflate(getContext(), 2130903156, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void initActivity()
  {
    // Points the static registration at this instance's notifier, then restores the previous one,
    // so only this item's notifier receives the listener.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static GiftUserItem createWithAttributes(Context context, AttributeSet attrs)
  {
    GiftUserItem_ instance = new GiftUserItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.appIcon = ((SimpleDraweeView)hasViews.findViewById(R.id.appIcon));
    this.titleView = ((TextView)hasViews.findViewById(R.id.titleText));
    this.dateView = ((TextView)hasViews.findViewById(R.id.dateView));
    this.codeView = ((TextView)hasViews.findViewById(R.id.codeText));
    View itemLayout = hasViews.findViewById(R.id.layout_item);
    View copyButton = hasViews.findViewById(R.id.copyButton);
    // The null checks let a layout lacking either id skip that listener instead of failing.
    if (itemLayout != null)
      itemLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Both listeners read activity and gift only when clicked, so activity assigned at the
          // end of onViewChanged is already set by then.
          GiftDetailActivity_.intent(activity).extraId(gift.id).start();
          activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
      });
    if (copyButton != null)
      copyButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Any exception, such as a failed clipboard cast, is printed, and no toast is shown.
          try
          {
            ((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(gift.mycode);
            showToast(getResources().getString(R.string.giftListItem_myCode_copy_ok));
            return;
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      });
    // The context must be a GiftActivity, or this cast throws ClassCastException.
    this.activity = ((GiftActivity)getContext());
  }

  public final void showToast(final String message)
  {
    // shows the toast on the UI thread
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        // Calls the superclass toast directly, so this override does not recurse into itself.
        GiftUserItem_.super.showToast(message);
      }
    }
    , 0L);
  }
}
