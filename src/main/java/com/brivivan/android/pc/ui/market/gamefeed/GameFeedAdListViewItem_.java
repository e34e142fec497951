/*
 * Subclass that builds the row's views and wires its click. The constructors register the item
 * with its own OnViewChangedNotifier. onFinishInflate then inflates the content once and notifies,
 * which runs onViewChanged to fill coverView, titleView and descView and attach the click
 * listener. Code that creates a row directly uses build, which calls onFinishInflate itself, while
 * the two-argument constructor serves XML inflation, where Android makes that call.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.ui.market.article.ArticleDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.web.WebBrowserActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GameFeedAdListViewItem_
  extends GameFeedAdListViewItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GameFeedAdListViewItem_.this.findViewById(id);
        }
    };

  /**
   * Guards onFinishInflate so that a second call does not inflate the content or rebind the fields
   * again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  private GameFeedAdListViewItem_(Context context)
  {
    super(context);
    init();
  }
  
  public GameFeedAdListViewItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }
  
  public static GameFeedAdListViewItem build(Context context)
  {
    GameFeedAdListViewItem_ item = new GameFeedAdListViewItem_(context);
    item.onFinishInflate();
    return item;
  }
  
  /**
   * Makes this item's notifier current only while registering, so the registration lands on
   * viewChangedNotifier; the notifier that was current before the call is current again
   * afterwards.
   */
  private void init()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      // Inflates the same resource id named in @EViewGroup and attaches its children to this
      // layout before the notify call looks them up.
      inflate(getContext(), 2130903111, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    // super runs after the views exist, whether or not inflation happened on this call.
    super.onFinishInflate();
  }
  
  private static GameFeedAdListViewItem build(Context context, AttributeSet attrs)
  {
    GameFeedAdListViewItem_ item = new GameFeedAdListViewItem_(context, attrs);
    item.onFinishInflate();
    return item;
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // These are the fields bind reads, so bind must not run before the first onFinishInflate.
    this.coverView = ((ImageView)hasViews.findViewById(2131492956));
    this.titleView = ((TextView)hasViews.findViewById(2131493027));
    this.descView = ((TextView)hasViews.findViewById(2131493029));
    View clickView = hasViews.findViewById(2131493121);
    // Without a view of that id, no click listener is attached and taps do nothing.
    if (clickView != null) {
      clickView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // The @Click handler is private, so its handling is repeated here
          GameFeedAdListViewItem item = GameFeedAdListViewItem_.this;
          // Reads item.app at tap time, so the row must already have been bound; ResourceType
          // values other than 1, 2 and 3 are ignored.
          if (item.app.recBannerAd != null) {
            if (item.app.recBannerAd.ResourceType == 1) {
              if (!TextUtils.isEmpty(item.app.recBannerAd.OutLinkUrl)) {
                String sourceType = "m/ad/" + item.app.recBannerAd.RowNumber;
                AppDetailActivity_.intent(item.activity).setUrl(item.app.recBannerAd.OutLinkUrl).setSourceType(sourceType).start();
                item.activity.overridePendingTransition(2130968588, 2130968587);
              }
            } else if (item.app.recBannerAd.ResourceType == 2) {
              if (!TextUtils.isEmpty(item.app.recBannerAd.OutLinkUrl)) {
                String subTitle = item.app.recBannerAd.Title;
                String temp = item.app.recBannerAd.OutLinkUrl.split(".html")[0];
                String catId = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
                if (!TextUtils.isEmpty(FormatHelper.formatId(catId)) && !TextUtils.isEmpty(subTitle)) {
                  ArticleDetailActivity_.intent(item.activity).setTitle(FormatHelper.formatId(catId)).setSubtitle(subTitle).start();
                }
              }
            } else if (item.app.recBannerAd.ResourceType == 3 && !TextUtils.isEmpty(item.app.recBannerAd.OutLinkUrl)) {
              WebBrowserActivity_.intent(item.activity).setUrl(item.app.recBannerAd.OutLinkUrl).start();
            }
          }
        }
      });
    }
  }
}
