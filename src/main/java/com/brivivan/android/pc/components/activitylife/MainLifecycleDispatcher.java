/*
 * Sends each lifecycle event to every registered compat listener, in the order they were added.
 * One shared instance holds the list. Adding and removing change it under the list's own lock, and
 * each on* method copies it under that lock and then calls the listeners with the lock released.
 * Events come in through the on* methods of the shared instance, which implements the same
 * interface it dispatches.
 */
package com.brivivan.android.pc.components.activitylife;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class MainLifecycleDispatcher implements ActivityLifecycleCallbacksCompat {
	
	/**
	 * This instance is created when the class loads, and the private constructor keeps it the only
	 * one.
	 */
	private static final MainLifecycleDispatcher sInstance = new MainLifecycleDispatcher();

	public static MainLifecycleDispatcher getInstance() {
		return sInstance;
	}

	/**
	 * The list keeps registration order, and the list object is also the lock for every access to
	 * it.
	 */
	private ArrayList<ActivityLifecycleCallbacksCompat> callbacks = new ArrayList<ActivityLifecycleCallbacksCompat>();

	private MainLifecycleDispatcher() {
	}

	/**
	 * Duplicates are kept, so a listener added twice gets every event twice.
	 */
	final void addCallbacks(ActivityLifecycleCallbacksCompat listener) {
		synchronized (callbacks) {
			callbacks.add(listener);
		}
	}

	/**
	 * Unregisters the given callbacks.
	 * 
	 * @param listener callbacks to remove
	 */
	final void removeCallbacks(ActivityLifecycleCallbacksCompat listener) {
		// ArrayList.remove(Object) drops only the first equal entry, so a listener added twice
		// needs two removals. Removing one that was never added leaves the list as it is.
		synchronized (callbacks) {
			callbacks.remove(listener);
		}
	}

	/**
	 * Snapshot of the callbacks currently registered, or null if there are none
	 */
	private Object[] snapshotCallbacks() {
		synchronized (callbacks) {
			// Returning null for an empty list lets each on* method skip its loop without
			// allocating an empty array.
			if (callbacks.size() > 0) {
				return callbacks.toArray();
			}
			return null;
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// The loop runs over a copy. A listener that adds or removes listeners during dispatch
		// therefore doesn't change this pass, and a listener added now first hears the next event.
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityCreated(activity, savedInstanceState);
			}
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityStarted(activity);
			}
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityResumed(activity);
			}
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityPaused(activity);
			}
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityStopped(activity);
			}
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivitySaveInstanceState(activity, outState);
			}
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		Object[] callbacks = snapshotCallbacks();
		if (callbacks != null) {
			for (Object callback : callbacks) {
				ActivityLifecycleCallbacksCompat activityCallback = (ActivityLifecycleCallbacksCompat)callback;
				activityCallback.onActivityDestroyed(activity);
			}
		}
	}

}
