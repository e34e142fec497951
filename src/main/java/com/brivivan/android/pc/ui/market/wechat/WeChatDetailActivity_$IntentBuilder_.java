package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for WeChatDetailActivity_. The extra keys match what readIntentExtras reads.
 */
public class WeChatDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<WeChatDetailActivity_$IntentBuilder_> {
   private Fragment fragment;

   public WeChatDetailActivity_$IntentBuilder_(Context context) {
      super(context, WeChatDetailActivity_.class);
   }

   public WeChatDetailActivity_$IntentBuilder_(Fragment fragment) {
      // fragment.getActivity() is used as the context, so the fragment must be attached when the
      // builder is created.
      super(fragment.getActivity(), WeChatDetailActivity_.class);
      this.fragment = fragment;
   }

   @Override
   public final void startForResult(int requestCode) {
      // When built from a fragment, the launch goes through the fragment so the result is
      // delivered to it. Otherwise the context starts the activity.
      if(this.fragment != null) {
         this.fragment.startActivityForResult(this.intent, requestCode);
      } else {
         super.startForResult(requestCode);
      }

   }

   // Always marks the launch with a "from" value of 1.
   public final WeChatDetailActivity_$IntentBuilder_ setFrom() {
      return super.extra("from", 1);
   }

   /**
    * Each setter stores an int extra and returns the builder so calls can be chained. Keys that
    * are not set keep the activity's current field values.
    */
   public final WeChatDetailActivity_$IntentBuilder_ setId(int id) {
      return super.extra("id", id);
   }

   public final WeChatDetailActivity_$IntentBuilder_ setSource(int source) {
      return super.extra("source", source);
   }

   public final WeChatDetailActivity_$IntentBuilder_ setPageIndex(int pageIndex) {
      return super.extra("pageIndex", pageIndex);
   }
}
