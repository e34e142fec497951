package com.brivivan.android.pc.components.activitylife;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

/**
 * Picks the registration path once per call, based on a flag fixed for the whole process.
 */
public class ApplicationHelper {
	
	/**
	 * Flag for Application implementations running pre-ICS.
	 * May be stored as a global field as it will not change during runtime.
	 */
	public static final boolean legacyLifecycle = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/**
	 * Registers the given set of callbacks by registering the native wrapper
	 * {@link ActivityLifecycleCallbacksWrapper} on ICS and higher.
	 * Pre-ICS, the callbacks are added to {@link MainLifecycleDispatcher}.
	 * 
	 * @param application Application instance to use for registration
	 * @param callbacks Set of callbacks to register
	 */
	public static void registerCallbacks(Application application, ActivityLifecycleCallbacksCompat callbacks) {
		// Application.registerActivityLifecycleCallbacks exists only from API 14, so older devices
		// register with the dispatcher instead. The dispatcher delivers only the events that are
		// passed into its on* methods.
		if (legacyLifecycle) {
			registerLegacy(callbacks);
		} else {
			registerNative(application, callbacks);
		}
	}

	/**
	 * Code to execute when registering for Activity callbacks pre-ICS.
	 * 
	 * @param callbacks Set of callbacks to register.
	 */
	private static void registerLegacy(ActivityLifecycleCallbacksCompat callbacks) {
		// Using a custom implementation to support GB compatibility
		
		MainLifecycleDispatcher.getInstance().addCallbacks(callbacks);
	}

	/**
	 * Code to execute when registering for Activity callbacks on ICS and
	 * higher. It registers the native wrapper implementation
	 * {@link ActivityLifecycleCallbacksWrapper} on the given Application
	 * instance.
	 * 
	 * @param application Application instance to use for registration
	 * @param callbacks Set of callbacks to register
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private static void registerNative(Application application, ActivityLifecycleCallbacksCompat callbacks) {
		// @TargetApi only silences lint. Below API 14 this call fails at runtime, so it must stay
		// behind the legacyLifecycle check.
		application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksWrapper(callbacks));
	}

	/**
	 * Unregisters the given set of callbacks previously registered with
	 * {@link #registerCallbacks(Application, ActivityLifecycleCallbacksCompat)}.
	 * 
	 * @param application Application instance to use for unregistering
	 * @param callbacks Set of callbacks to unregister
	 */
	private static void unregisterCallbacks(Application application, ActivityLifecycleCallbacksCompat callbacks) {
		// Uses the same flag as registration, so callbacks are removed from the same place they
		// were added.
		if (legacyLifecycle) {
			unregisterLegacy(callbacks);
		} else {
			unregisterNative(application, callbacks);
		}
	}

	/**
	 * Code to execute when unregistering for callbacks pre-ICS.
	 * 
	 * @param callbacks Set of callbacks to unregister.
	 */
	private static void unregisterLegacy(ActivityLifecycleCallbacksCompat callbacks) {
		// Removes only the first matching entry. A callbacks object added twice stays registered
		// once.
		MainLifecycleDispatcher.getInstance().removeCallbacks(callbacks);
	}

	/**
	 * Code to execute when unregistering for Activity callbacks on ICS and
	 * higher.
	 * 
	 * @param application Application instance to use for unregistration
	 * @param callbacks Set of callbacks to unregister
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private static void unregisterNative(Application application, ActivityLifecycleCallbacksCompat callbacks) {
		application.unregisterActivityLifecycleCallbacks(new ActivityLifecycleCallbacksWrapper(callbacks));
	}

}
