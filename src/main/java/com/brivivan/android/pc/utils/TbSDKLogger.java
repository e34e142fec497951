/*
 * Each logging method checks the static enabled flag, then builds a message prefixed with the
 * calling file and method name, taken from the current stack trace. Only log is public; the other
 * level methods are private and share the same body.
 */
package com.brivivan.android.pc.utils;

public class TbSDKLogger {
	protected final static String TAG = "TB_SDK";
	/**
	 * The flag is public, static and mutable, so one change affects every caller; when false,
	 * every method skips buildMessage.
	 */
	public static boolean enabled = true;

	private TbSDKLogger() {
	}

	private static void logMessage(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logNotice(String message) {
            if (enabled)
			buildMessage(message);
	}

	public static void log(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logWarning(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logError(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logDebug(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logVerbose(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logInfo(String message) {
            if (enabled)
			buildMessage(message);
	}

	private static void logTrace(String message) {
            if (enabled)
			buildMessage(message);
	}

	/**
	 * Passing an empty string yields only the prefix, for example "Foo.java.bar(): ".
	 */
	private static void logBlank() {
		if (enabled)
			buildMessage("");
	}

	private static void logEvent(String message) {
		if (enabled)
			buildMessage(message);
	}

	// 以调用者的文件名和方法名作为消息前缀
	private static String buildMessage(String message) {
		// In the stack, frame 0 is buildMessage, frame 1 is the log method, and frame 2 is that
		// method's caller. The prefix is therefore right only when exactly one method sits between
		// the caller and buildMessage.
		StackTraceElement stackTraceElement = (new Throwable())
				.fillInStackTrace().getStackTrace()[2];
		// getFileName returns null when the class has no source info, which gives a "null."
		// prefix. Example: log("hi") called from bar() in Foo.java gives "Foo.java.bar(): hi".
		String output = stackTraceElement.getFileName() + "."
				+ stackTraceElement.getMethodName() + "(): " + message;
		return output;
	}
}
