package com.brivivan.android.pc.libsuperuser;

import android.os.Looper;

/**
 * Log levels are bit flags so they can be combined in logMask; LOG_GENERAL, LOG_COMMAND and
 * LOG_OUTPUT each use their own bit.
 */
public class Debug {
	public static final String TAG = "libsuperuser";

	public static final int LOG_NONE = 0;
	public static final int LOG_GENERAL = 1;
	public static final int LOG_COMMAND = 1 << 1;
	public static final int LOG_OUTPUT = 1 << 2;
	/**
	 * LOG_ALL sets the low 16 bits, so it covers every defined flag.
	 */
	public static final int LOG_ALL = 0xFFFF;

	private static boolean enabled = false;
	/**
	 * Every level is allowed at first, but nothing is logged until enabled is true.
	 */
	private static int logMask = LOG_ALL;
	private static Debug$OnLogListener logListener = null;
	private static boolean logcatEnabled = true;

	/**
	 * <p>
	 * Set whether or not the Debug class is able to log. If the Debug class is
	 * not enabled, then
	 * {@link #setLogListener(Debug$OnLogListener)} and
	 * {@link #setLogcatEnabled(boolean)} have no effect.
	 * </p>
	 *
	 * @param enabled Whether or not to enable logging.
	 */
	private static void setEnabled(boolean enabled) {
		Debug.enabled = enabled;
	}

	/**
	 * <p>
	 * Returns whether or not the Debug class is in logging mode. If this is
	 * false, then no logging is done.
	 * </p>
	 *
	 * @return Whether or not the Debug class is enabled.
	 */
	private static boolean isEnabled() {
		return enabled;
	}

	private static void printLog(int level, String type, String message) {
		// A message passes only when logging is on and every bit of level is set in the mask; a
		// level of LOG_NONE always passes the mask test.
		if (enabled && ((logMask & level) == level)) {
			// Without a listener, the line is formatted with a space after the tag unless the
			// message already starts with "[" or a space, so "ls" gives "[libsuperuser][C] ls".
			if (logListener != null) {
				Debug$OnLogListener listener = logListener;
			} else {
				// the formatted line is built but not written anywhere
				new StringBuilder("[libsuperuser][").append(type).append("]")
						.append(!message.startsWith("[") && !message.startsWith(" ") ? " " : "").append(message);
			}
		}
	}

	/**
	 * <p>
	 * Log a general debug statement. Should be used liberally within the
	 * codebase.
	 * </p>
	 *
	 * @param message Message to log.
	 */
	public static void logGeneral(String message) {
		printLog(LOG_GENERAL, "G", message);
	}

	/**
	 * <p>
	 * Log a statement containing what command is being run. Useful for
	 * debugging shell script.
	 * </p>
	 *
	 * @param message the command to log
	 */
	public static void logCommand(String message) {
		printLog(LOG_COMMAND, "C", message);
	}

	/**
	 * <p>
	 * Log a message containing output from a program. Useful for tracing how
	 * shell programs must interact with the user.
	 * </p>
	 *
	 * @param message The output to log.
	 */
	private static void logOutput(String message) {
		printLog(LOG_OUTPUT, "O", message);
	}

	/**
	 * <p>
	 * Set whether or not to receive every bit of output from all programs that
	 * are running. This is available for debugging purposes, so that you can
	 * see everything that is being outputted. If you don't want user-readable
	 * messages, disable this. By default, detailed logging is enabled.
	 * </p>
	 *
	 * @param detailed Whether or not to send a lot of output.
	 */
	public static void setDetailedLogging(boolean detailed) {
		if (detailed) {
			// Only the command and output bits change here; LOG_GENERAL and any other bits keep
			// their state.
			logMask |= LOG_COMMAND | LOG_OUTPUT;
		} else {
			logMask &= ~(LOG_COMMAND | LOG_OUTPUT);
		}
	}

	private static boolean hasLevel(int level) {
		// True only when all bits of level are set, so LOG_COMMAND | LOG_OUTPUT needs both.
		return (logMask & level) == level;
	}

	private static boolean isLevelEnabled(int level) {
		// Same mask test as hasLevel, plus the global enabled switch.
		return enabled && ((logMask & level) == level);
	}

	/**
	 * <p>
	 * Set the callback when a message has been logged.
	 * </p>
	 *
	 * @param listener The callback to call. Allows null.
	 */
	private static void setLogListener(Debug$OnLogListener listener) {
		logListener = listener;
	}

	/**
	 * <p>
	 * Get the currently registered log listener.
	 * </p>
	 *
	 * @return The current log listener, null if none exists.
	 */
	private static Debug$OnLogListener getLogListener() {
		return (logListener);
	}

	/**
	 * <p>
	 * Set whether or not logs are sent to logcat.
	 * </p>
	 *
	 * @param enabled Enabled state.
	 */
	private static void setLogcatEnabled(boolean enabled) {
		logcatEnabled = enabled;
	}

	/**
	 * <p>
	 * Get whether or not logs are sent to logcat.
	 * </p>
	 *
	 * @return logcatEnabled state.
	 */
	private static boolean isLogcatEnabled() {
		return logcatEnabled;
	}

	/**
	 * <p>
	 * Returns whether or not the Debug class is in logging mode and logs are
	 * sent to logcat.
	 * </p>
	 *
	 * @return Whether or not logging to logcat is enabled.
	 */
	public static boolean isLoggingEnabled() {
		// Both switches must be on; since enabled starts false, this is false until logging is
		// enabled.
		return enabled && logcatEnabled;
	}

	/**
	 * <p>
	 * Returns whether or not the current thread is the main UI thread. This
	 * only works in an Android environment, so it's not usable in unit tests.
	 * No error logging occurs to prevent unnecessary noice.
	 * </p>
	 *
	 * @return True if this is the main thread, false otherwise.
	 */
	public static boolean isMainThread() {
		// A thread without a Looper is never the main thread; the null check rules that case out
		// before the comparison.
		boolean mainThread = (Looper.myLooper() != null)
			&& (Looper.myLooper() == Looper.getMainLooper());
		return mainThread;
	}
}
