/*
 * Subclass of WeChatDetailActivity that wires its fields, intent extras and threading. onCreate
 * fills the preferences, application and extra-backed fields before the superclass runs, and each
 * setContentView variant tells view-change listeners the views are ready. The overridden UI
 * methods post runnables to a main-looper handler, while toggleFavorite, downloadImage and the
 * three stat senders queue BackgroundExecutor tasks. Those runnables and tasks come back through
 * the static invoke methods into private super methods, which run the superclass code directly so
 * the call is not dispatched to these overrides again. setIntent re-reads the extras so the fields
 * follow the latest intent.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatDetailActivity_ extends WeChatDetailActivity {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /** A named class, not an anonymous one: the anonymous names ($1, ...) are this class's
     *  posted tasks, which stand in files of their own. */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatDetailActivity_.this.findViewById(id);
        }
    }

   /**
    * readIntentExtras and the intent builder spell these keys out as literals instead of using the
    * constants, so a key change must be made in all three places.
    */
   public static final String EXTRA_FROM = "from";
   public static final String EXTRA_ID = "id";
   public static final String EXTRA_PAGE_INDEX = "pageIndex";
   public static final String EXTRA_SOURCE = "source";
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
   /**
    * Bound to the main looper, so posted runnables run on the UI thread even when the override is
    * called from a background task; on the main thread the call returns before the work runs.
    */
   private Handler handler = new Handler(Looper.getMainLooper());

   // Entry points for the posted runnables and background tasks; they run the superclass implementations.
   static void invokeShowLoginDialog(WeChatDetailActivity_ activity) {
      // The runnable and task classes stand in their own files and cannot reach the private super
      // methods, so these package-private static methods are their way in.
      activity.superShowLoginDialog();
   }

   static void invokeShowToast(WeChatDetailActivity_ activity, String message) {
      activity.superShowToast(message);
   }

   static void invokeUpdateFavoriteIcon(WeChatDetailActivity_ activity, boolean loading) {
      activity.superUpdateFavoriteIcon(loading);
   }

   /**
    * Reached from the toggleFavorite task, so this runs on a BackgroundExecutor thread, not the
    * main thread.
    */
   static void invokeToggleFavorite(WeChatDetailActivity_ activity) {
      activity.superToggleFavorite();
   }

   static void invokeSendQqImage(WeChatDetailActivity_ activity, String text) {
      activity.superSendQqImage(text);
   }

   static void invokeSendShareStat(WeChatDetailActivity_ activity) {
      activity.superSendShareStat();
   }

   static void invokeDownloadImage(WeChatDetailActivity_ activity, String url) {
      activity.superDownloadImage(url);
   }

   static void invokeSendSendStat(WeChatDetailActivity_ activity) {
      activity.superSendSendStat();
   }

   static void invokeSendCollectStat(WeChatDetailActivity_ activity) {
      activity.superSendCollectStat();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Makes this activity's notifier the current one and keeps the previous one, so listener
      // registrations made during setup and super.onCreate go to this activity.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      // Set before super.onCreate so that superclass code in onCreate can already use the
      // preferences and the application instance.
      this.commonPrefs = new CommonPrefs_(this);
      this.app = MyApplication_.getInstance();
      // Extras are read before super.onCreate, so the superclass sees groupId ("from"),
      // emotionId ("id"), source and sourceId ("pageIndex") already set.
      this.readIntentExtras();
      super.onCreate(savedInstanceState);
      // Restores the earlier notifier so registrations made after this setup no longer go to this
      // activity.
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Goes through the setContentView override below, so listeners are notified once the
      // layout's views exist.
      this.setContentView(2130903100);
   }

   /**
    * Repeats the first setup steps of onCreate: preferences, application instance, then the intent
    * extras.
    */
   private void initFields() {
      this.commonPrefs = new CommonPrefs_(this);
      this.app = MyApplication_.getInstance();
      this.readIntentExtras();
   }

   @Override
   public final void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // Notifying only after super.setContentView lets listeners find the new views through
      // viewFinder_; before it, lookups would return null.
      viewChangedNotifier.notifyViewChanged(viewFinder_);
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams params) {
      // Same notification as the layout-id variant, so listeners fire however the content is set.
      super.setContentView(view, params);
      viewChangedNotifier.notifyViewChanged(viewFinder_);
   }

   @Override
   public final void setContentView(View view) {
      super.setContentView(view);
      viewChangedNotifier.notifyViewChanged(viewFinder_);
   }

   /**
    * Starts a launch intent; callers chain emotionId, groupId, source and sourceId before starting
    * it.
    */
   public static WeChatDetailActivity_$IntentBuilder_ intentFor(Context context) {
      return new WeChatDetailActivity_$IntentBuilder_(context);
   }

   /**
    * With a fragment, the builder's startForResult sends the result back to that fragment rather
    * than to its activity.
    */
   private static WeChatDetailActivity_$IntentBuilder_ intentFor(Fragment fragment) {
      return new WeChatDetailActivity_$IntentBuilder_(fragment);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Before API level 5 the platform does not call onBackPressed for the back key (key code 4),
      // so the first, non-repeated press calls it here; the event still reaches super.onKeyDown
      // either way.
      if(android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
         this.onBackPressed();
      }

      return super.onKeyDown(keyCode, event);
   }

   private void readIntentExtras() {
      // getExtras is null when the intent carries no extras, and then every field keeps its
      // current value.
      Bundle extras_ = this.getIntent().getExtras();
      if(extras_ != null) {
         // Each key is read only if present: an intent with only "id"=7 sets emotionId to 7 and
         // leaves groupId, source and sourceId as they were.
         if(extras_.containsKey("from")) {
            this.groupId = extras_.getInt("from");
         }

         if(extras_.containsKey("id")) {
            this.emotionId = extras_.getInt("id");
         }

         if(extras_.containsKey("source")) {
            this.source = extras_.getInt("source");
         }

         if(extras_.containsKey("pageIndex")) {
            this.sourceId = extras_.getInt("pageIndex");
         }
      }

   }

   @Override
   public final void setIntent(Intent newIntent) {
      // The new intent is stored first because readIntentExtras reads through getIntent; keys it
      // lacks keep the values taken from the previous intent.
      super.setIntent(newIntent);
      this.readIntentExtras();
   }

   @Override
   public final void showToast(String msg) {
      // Posting instead of calling lets the background tasks use showToast; the superclass toast
      // code then runs on the main thread.
      this.handler.post(new WeChatDetailActivity_$1(this, msg));
   }

   @Override
   public final void sendQqImage(String text) {
      // The superclass send runs later on the main thread, after the runnable is dequeued.
      this.handler.post(new WeChatDetailActivity_$2(this, text));
   }

   @Override
   public final void showLoginDialog() {
      this.handler.post(new WeChatDetailActivity_$3(this));
   }

   @Override
   public final void updateFavoriteIcon(boolean loading) {
      // The flag is captured now and applied to the icon on the main thread.
      this.handler.post(new WeChatDetailActivity_$4(this, loading));
   }

   @Override
   public final void toggleFavorite() {
      // The caller does not wait: the superclass toggleFavorite runs on a BackgroundExecutor
      // thread, and anything it throws goes to the default uncaught-exception handler.
      BackgroundExecutor.execute(new WeChatDetailActivity_$5(this, "", ""));
   }

   @Override
   public final void downloadImage(String url) {
      // The url is captured in the task and downloaded off the calling thread.
      BackgroundExecutor.execute(new WeChatDetailActivity_$6(this, "", "", url));
   }

   @Override
   public final void sendShareStat() {
      // The stat is sent off the calling thread, with no result returned to the caller.
      BackgroundExecutor.execute(new WeChatDetailActivity_$7(this, "", ""));
   }

   @Override
   public final void sendSendStat() {
      BackgroundExecutor.execute(new WeChatDetailActivity_$8(this, "", ""));
   }

   @Override
   public final void sendCollectStat() {
      BackgroundExecutor.execute(new WeChatDetailActivity_$9(this, "", ""));
   }

   private void superShowLoginDialog() {
      // Calls the superclass directly; calling showLoginDialog here would reach the override and
      // post again without end.
      super.showLoginDialog();
   }

   private void superShowToast(String message) {
      super.showToast(message);
   }

   private void superUpdateFavoriteIcon(boolean loading) {
      super.updateFavoriteIcon(loading);
   }

   private void superToggleFavorite() {
      // Calls the superclass directly; calling toggleFavorite here would queue yet another task
      // instead of doing the work.
      super.toggleFavorite();
   }

   private void superSendQqImage(String text) {
      super.sendQqImage(text);
   }

   private void superSendShareStat() {
      super.sendShareStat();
   }

   private void superDownloadImage(String url) {
      // Goes straight to the superclass so the download runs on the current background thread
      // instead of being queued again.
      super.downloadImage(url);
   }

   private void superSendSendStat() {
      super.sendSendStat();
   }

   private void superSendCollectStat() {
      super.sendCollectStat();
   }
}
