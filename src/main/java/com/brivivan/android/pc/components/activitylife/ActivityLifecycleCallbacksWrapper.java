/*
 * Adapts a compat listener to the framework's Application.ActivityLifecycleCallbacks. Each
 * framework call goes on, with the same arguments and nothing added, to the same-named method of
 * the wrapped object, so the framework drives the listener directly.
 */
package com.brivivan.android.pc.components.activitylife;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Wrapper for {@link Application.ActivityLifecycleCallbacks} calling into the given callback object.
 */
class ActivityLifecycleCallbacksWrapper implements Application.ActivityLifecycleCallbacks {
	
	/**
	 * This is the listener that every event goes to, and it is set once in the constructor. If it
	 * is null, the first forwarded event throws NullPointerException.
	 */
	private ActivityLifecycleCallbacksCompat callbacks;

	public ActivityLifecycleCallbacksWrapper(ActivityLifecycleCallbacksCompat callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		callbacks.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		callbacks.onActivityStarted(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		callbacks.onActivityResumed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		callbacks.onActivityPaused(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		callbacks.onActivityStopped(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		callbacks.onActivitySaveInstanceState(activity, outState);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		callbacks.onActivityDestroyed(activity);
	}

}
