/*
 * Declares the seven Activity lifecycle hooks as a plain interface, so a listener is written once
 * and gets events either through the framework wrapper or through the in-app dispatcher.
 */
package com.brivivan.android.pc.components.activitylife;

import android.app.Activity;
import android.os.Bundle;

public abstract interface ActivityLifecycleCallbacksCompat {

	void onActivityStarted (Activity activity);

	void onActivityCreated(Activity activity, Bundle savedInstanceState);

	void onActivityResumed(Activity activity);

	void onActivitySaveInstanceState(Activity activity, Bundle outState);

	void onActivityPaused(Activity activity);

	void onActivityStopped(Activity activity);

	void onActivityDestroyed(Activity activity);

}
