/*
 * Subclass of GiftDetailActivity that wires the intent extras, the views and the threading for it.
 * Before the base onCreate runs, it reads the "id" and "from" extras into giftId and source. Each
 * setContentView then fires onViewChanged, which binds the views, attaches the click handlers,
 * sets up the toolbar and starts loadGift. loadGift and claimGift are overridden to queue tasks on
 * BackgroundExecutor, while showGift, showClaimedCode, showToast and postGiftEvent are overridden
 * to post to the UI thread. Each task calls back through a static callSuper method into a private
 * superX method, so the base logic runs on the chosen thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.R;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.GiftClaim;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftDetailActivity_
  extends GiftDetailActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * Delegates to the activity's own findViewById, so lookups see the current content view.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return GiftDetailActivity_.this.findViewById(id);
        }
    }

  /**
   * These keys must match the ones the intent builder writes and initGraph reads.
   */
  public static final String EXTRA_FROM = "from";
  public static final String EXTRA_ID = "id";
  /**
   * Collects this activity's view listener during onCreate; every setContentView override fires
   * it.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  // Let the posted tasks run the base class implementations
  static void callSuperShowGift(GiftDetailActivity_ activity)
  {
    activity.superShowGift();
  }

  static void callSuperShowClaimedCode(GiftDetailActivity_ activity, GiftClaim claim)
  {
    activity.superShowClaimedCode(claim);
  }

  static void callSuperShowToast(GiftDetailActivity_ activity, String message)
  {
    activity.superShowToast(message);
  }

  static void callSuperPostGiftEvent(GiftDetailActivity_ activity)
  {
    activity.superPostGiftEvent();
  }

  static void callSuperLoadGift(GiftDetailActivity_ activity)
  {
    activity.superLoadGift();
  }

  static void callSuperClaimGift(GiftDetailActivity_ activity)
  {
    activity.superClaimGift();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // This notifier is current while the base onCreate runs, so listeners registered then, this
    // one included, attach to it. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // app and the extras are set before super.onCreate, so the base onCreate already sees giftId
    // and source.
    this.app = MyApplication_.getInstance();
    initGraph();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires this.notifier directly, so onViewChanged still runs after the
    // previous notifier was restored.
    setContentView(2130903197);
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
    initGraph();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    // The layout must be in place before the notification, because onViewChanged looks its views
    // up in it.
    super.setContentView(layoutResID);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  /**
   * Callers chain extraId and extraFrom on the returned builder to fill the "id" and "from" extras
   * before starting.
   */
  public static GiftDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new GiftDetailActivity_$IntentBuilder_(context);
  }

  private static GiftDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new GiftDetailActivity_$IntentBuilder_(fragment);
  }

  private static GiftDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
  {
    return new GiftDetailActivity_$IntentBuilder_(supportFragment);
  }

  /**
   * Every view field is assigned here. Listeners are attached only when their view exists, but
   * toolbar is used without a check, so the layout must contain it.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.appIcon = ((SimpleDraweeView)hasViews.findViewById(R.id.appIcon));
    this.titleText = ((TextView)hasViews.findViewById(R.id.titleText));
    this.remainCountText = ((TextView)hasViews.findViewById(R.id.remainCountText));
    this.codeText = ((TextView)hasViews.findViewById(R.id.codeText));
    this.gameNameText = ((TextView)hasViews.findViewById(R.id.gameNameText));
    this.gameServerText = ((TextView)hasViews.findViewById(R.id.gameServerText));
    this.quantityText = ((TextView)hasViews.findViewById(R.id.quantityText));
    this.periodText = ((TextView)hasViews.findViewById(R.id.periodText));
    this.contentText = ((TextView)hasViews.findViewById(R.id.contentText));
    this.methodText = ((TextView)hasViews.findViewById(R.id.methodText));
    this.claimButton = ((Button)hasViews.findViewById(R.id.claimButton));
    this.contentLayout = ((LinearLayout)hasViews.findViewById(R.id.contentLayout));
    this.detailLayout = ((LinearLayout)hasViews.findViewById(R.id.detailLayout));
    this.emptyLayout = ((RelativeLayout)hasViews.findViewById(R.id.emptyLayout));
    this.toolbar = ((Toolbar)hasViews.findViewById(R.id.toolbar));
    View appLayout = hasViews.findViewById(R.id.appLayout);
    if (this.emptyLayout != null)
      this.emptyLayout.setOnClickListener(new GiftDetailActivity_$1(this));
    if (appLayout != null)
      appLayout.setOnClickListener(new GiftDetailActivity_$2(this));
    if (this.claimButton != null)
      this.claimButton.setOnClickListener(new GiftDetailActivity_$3(this));
    this.toolbar.setTitle(getResources().getString(R.string.market_gift_detail));
    setSupportActionBar(this.toolbar);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The views are bound before this point, so the showGift that the load leads to has its
    // targets; as in the empty-layout handler, the check always passes.
    if (!TextUtils.isEmpty(this.giftId + ""))
      loadGift();
  }

  /**
   * A missing key leaves giftId or source unchanged, and a missing extras bundle changes nothing.
   */
  private void initGraph()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("id"))
        this.giftId = extras.getInt("id");
      if (extras.containsKey("from"))
        this.source = extras.getString("from");
    }
  }

  @Override
  public final void setIntent(Intent newIntent)
  {
    // Re-reads the extras so that a new intent's id and source replace the old ones. It does not
    // reload the gift.
    super.setIntent(newIntent);
    initGraph();
  }

  @Override
  final void showGift()
  {
    // Posted to the main thread with no delay and an empty task id.
    UiThreadExecutor.runTask("", new GiftDetailActivity_$4(this), 0L);
  }

  @Override
  public final void postGiftEvent()
  {
    UiThreadExecutor.runTask("", new GiftDetailActivity_$5(this), 0L);
  }

  @Override
  final void showClaimedCode(GiftClaim claim)
  {
    UiThreadExecutor.runTask("", new GiftDetailActivity_$6(this, claim), 0L);
  }

  @Override
  public final void showToast(String message)
  {
    UiThreadExecutor.runTask("", new GiftDetailActivity_$7(this, message), 0L);
  }

  @Override
  final void loadGift()
  {
    // Returns at once, and the base loadGift runs on a background thread. Calls it makes to
    // showGift or showToast dispatch to the overrides here and are re-posted to the main thread.
    BackgroundExecutor.execute(new GiftDetailActivity_$8(this, "", ""));
  }

  @Override
  final void claimGift()
  {
    BackgroundExecutor.execute(new GiftDetailActivity_$9(this, "", ""));
  }

  /**
   * These call the base methods directly. Calling showGift here instead would post the task again
   * and never reach the base code.
   */
  private void superShowGift()
  {
    super.showGift();
  }

  private void superShowClaimedCode(GiftClaim claim)
  {
    super.showClaimedCode(claim);
  }

  private void superShowToast(String message)
  {
    super.showToast(message);
  }

  private void superPostGiftEvent()
  {
    super.postGiftEvent();
  }

  private void superLoadGift()
  {
    super.loadGift();
  }

  private void superClaimGift()
  {
    super.claimGift();
  }
}
