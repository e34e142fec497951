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
   * Set on the first onFinishInflate so the layout is inflated and views bound once, even when
   * create() and the framework both call it.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private GiftUserItem_(Context paramContext)
  {
    super(paramContext);
    initActivity();
  }

  public GiftUserItem_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initActivity();
  }

  /**
   * Builds the view in code and runs onFinishInflate by hand, since no layout inflater will call
   * it for this path.
   */
  public static GiftUserItem create(Context paramContext)
  {
    GiftUserItem_ localGiftUserItem_ = new GiftUserItem_(paramContext);
    localGiftUserItem_.onFinishInflate();
    return localGiftUserItem_;
  }

  /**
   * Inflates the layout into this view, then notifies listeners so onViewChanged binds the child
   * views before the superclass hook runs.
   */
  public final void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), 2130903156, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void initActivity()
  {
    // Swaps in this instance's notifier so the listener registration lands on it, then restores
    // the previous notifier so other views being built are not affected.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  private static GiftUserItem createWithAttributes(Context paramContext, AttributeSet paramAttributeSet)
  {
    GiftUserItem_ localGiftUserItem_ = new GiftUserItem_(paramContext, paramAttributeSet);
    localGiftUserItem_.onFinishInflate();
    return localGiftUserItem_;
  }

  /**
   * Child lookups may return null when the layout lacks an id; click listeners are attached only
   * to views that exist.
   */
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.appIcon = ((SimpleDraweeView)paramHasViews.findViewById(R.id.appIcon));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.titleText));
    this.dateView = ((TextView)paramHasViews.findViewById(R.id.dateView));
    this.codeView = ((TextView)paramHasViews.findViewById(R.id.codeText));
    View localView1 = paramHasViews.findViewById(R.id.layout_item);
    View localView2 = paramHasViews.findViewById(R.id.copyButton);
    if (localView1 != null)
      localView1.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          GiftDetailActivity_.intent(activity).extraId(gift.id).start();
          activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
      });
    if (localView2 != null)
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          // Any failure while copying the gift code is printed and swallowed, so the toast is
          // shown only when the copy succeeds.
          try
          {
            ((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(gift.mycode);
            showToast(getResources().getString(R.string.giftListItem_myCode_copy_ok));
            return;
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }
      });
    // The context is cast to GiftActivity, so this view only works when created inside that
    // activity.
    this.activity = ((GiftActivity)getContext());
  }

  public final void showToast(final String paramString)
  {
    // shows the toast on the UI thread
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        GiftUserItem_.super.showToast(paramString);
      }
    }
    , 0L);
  }
}
