/*
 * Opens the feedback screen when its broadcast arrives. When no activity is current, it launches
 * the main screen and the feedback screen together, so going back from feedback leads to the main
 * screen. Each intent carries FLAG_ACTIVITY_NEW_TASK because it is started from a receiver's
 * context rather than an activity.
 */
package com.brivivan.android.pc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivan.android.pc.ui.base.AppManager;
import com.brivivan.android.pc.ui.market.feedback.FeedBackActivity_;
import com.brivivan.android.pc.ui.market.main.MainActivity_;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		AppManager.getInstance();
		// 没有界面在运行时先启动主界面
		if (AppManager.currentActivity() == null) {
			Intent newIntentM = new Intent(context, MainActivity_.class);
			newIntentM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent newIntentU = new Intent(context, FeedBackActivity_.class);
			newIntentU.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The last intent in the array ends up on top, so feedback shows first with the main
			// screen beneath it.
			context.startActivities(new Intent[]{newIntentM, newIntentU});

		} else {
			Intent newIntent = new Intent(context, FeedBackActivity_.class);
			newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(newIntent);
		}

	}
}
