package com.brivivan.android.pc.libsuperuser;

/**
 * <p>
 * A callback for when a log message has been sent.
 * </p>
 *
 */
public interface Debug$OnLogListener {
	/**
	 * Takes no arguments, so a listener learns that something was logged but not what.
	 */
	void onLog();
}
