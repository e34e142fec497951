/*
 * Inflates the row layout into the row itself and fills the base class's view fields. Each
 * constructor runs init, which creates prefs and registers the row with its own view-changed
 * notifier. onFinishInflate inflates the layout once, guarded by initialized, and then the
 * notifier calls onViewChanged through viewFinder_ to look up each child. build and
 * buildWithAttributes call onFinishInflate directly, since a row created in code is not inflated
 * from XML.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatCollectViewItem_ extends WeChatCollectViewItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatCollectViewItem_.this.findViewById(id);
        }
    };

  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private WeChatCollectViewItem_(Context context)
  {
    super(context);
    init();
  }

  public WeChatCollectViewItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public static WeChatCollectViewItem build(Context context)
  {
    WeChatCollectViewItem_ instance = new WeChatCollectViewItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  public final void onFinishInflate()
  {
    // The flag makes later calls skip inflation, so the row never gets a second copy of the
    // layout.
    if (!this.initialized)
    {
      this.initialized = true;
      // With this row as the root, the layout's children are attached directly to the row.
      inflate(getContext(), 2130903209, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    // The row's notifier is current only while the row registers, so the row listens on its own
    // notifier and the previous one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // prefs is created here, before any bind, because bind reads the stored lock batch from it.
    this.prefs = new CommonPrefs_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static WeChatCollectViewItem buildWithAttributes(Context context, AttributeSet attrs)
  {
    WeChatCollectViewItem_ instance = new WeChatCollectViewItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public final void onViewChanged(HasViews hasViews)
  {
    // Each field is looked up in the inflated row and must be assigned before bind, which uses the
    // fields without null checks.
    this.countView = ((TextView)hasViews.findViewById(R.id.countView));
    this.selectedLayout = ((LinearLayout)hasViews.findViewById(R.id.selectedLayout));
    this.lockIcon = ((ImageView)hasViews.findViewById(R.id.lockIcon));
    this.animationIcon = ((ImageView)hasViews.findViewById(R.id.animationIcon));
    this.thumbView = ((ImageView)hasViews.findViewById(R.id.thumbView));
    this.itemLayout = ((LinearLayout)hasViews.findViewById(R.id.itemLayout));
    this.titleView = ((TextView)hasViews.findViewById(R.id.titleView));
  }
}
