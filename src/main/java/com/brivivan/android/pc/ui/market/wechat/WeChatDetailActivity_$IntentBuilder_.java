package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Builds intents for WeChatDetailActivity_. The extra keys match what readIntentExtras reads:
 * "id" the pack, "from" the group (1 = back from login, add to favourites), "source" the list it
 * was opened from, "pageIndex" the source id.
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
   public final PostActivityStarter startForResult(int requestCode) {
      // When built from a fragment, the launch goes through the fragment so the result is
      // delivered to it. Otherwise the context starts the activity.
      if(this.fragment != null) {
         this.fragment.startActivityForResult(this.intent, requestCode);
      } else if (context instanceof android.app.Activity) {
         android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
      } else {
         context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
   }

   // Always marks the launch with a "from" value of 1.
   public final WeChatDetailActivity_$IntentBuilder_ setFrom() {
      return super.extra("from", 1);
   }

   /**
    * Each setter stores an int extra and returns the builder so calls can be chained. Keys that
    * are not set keep the activity's current field values.
    */
   public final WeChatDetailActivity_$IntentBuilder_ emotionId(int emotionId) {
      return super.extra("id", emotionId);
   }

   public final WeChatDetailActivity_$IntentBuilder_ groupId(int groupId) {
      return super.extra("from", groupId);
   }

   public final WeChatDetailActivity_$IntentBuilder_ source(int source) {
      return super.extra("source", source);
   }

   public final WeChatDetailActivity_$IntentBuilder_ sourceId(int sourceId) {
      return super.extra("pageIndex", sourceId);
   }
}
