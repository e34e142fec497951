package com.brivivan.android.pc.components.libsuperuser;

import android.os.Looper;

public class Debug {

    public static final String TAG = "libsuperuser";
    /**
     * Logging starts off. The field and setEnabled are private, so only code in this class can
     * switch it on.
     */
    private static boolean enabled = false;

    private static void setEnabled(boolean enable) {
        enabled = enable;
    }

    private static boolean isEnabled() {
        return enabled;
    }

    /**
     * Different log levels
     *
     */
    public final static int LOG_GENERAL = 1;
    public final static int LOG_COMMAND = 2;
    public final static int LOG_OUTPUT  = 4;
    public final static int LOG_NONE   = 0;
    /**
     * 0xFFFF covers the low 16 bits, so the default mask passes every level defined above.
     */
    public final static int LOG_ALL    = 0xFFFF;
    private static int logLevelMask = LOG_ALL;

    /**
     * Internal logging utility
     *
     * @param level Log level
     * @param prefix Prefix string
     * @param msg Message
     */
    private static void log(int level, String prefix, String msg) {
        if (!enabled)
            return;

        // All bits in level must be set in the mask. For example, level 6 passes only if both
        // LOG_COMMAND and LOG_OUTPUT are on.
        if ((logLevelMask & level) != level)
            return;

        if (onLogListener != null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(TAG);
        sb.append("]");
        sb.append("[");
        sb.append(prefix);
        sb.append("]");

        // A space goes after the tag unless msg already starts with "[" or " ". For example,
        // prefix "G" and msg "x" give "[libsuperuser][G] x". msg must not be null, since
        // startsWith is called on it.
        if (!msg.startsWith("[") && !msg.startsWith(" "))
            sb.append(" ");

        sb.append(msg);
    }

    /**
     * Log a general runtime message (level = {@link Debug#LOG_GENERAL LOG_GENERAL})
     *
     * @param msg Debug message
     */
    public static void logGeneral(String msg) {
        log(LOG_GENERAL, "G", msg);
    }

    /**
     * Log a command-related message (level = {@link Debug#LOG_COMMAND LOG_COMMAND})
     *
     * @param msg Debug message
     */
    public static void logCommand(String msg) {
        log(LOG_COMMAND, "C", msg);
    }

    /**
     * Log an output-related message (level = {@link Debug#LOG_OUTPUT LOG_OUTPUT})
     *
     * @param msg Debug message
     */
    private static void logOutput(String msg) {
        log(LOG_OUTPUT, "O", msg);
    }

    /**
     * Set or unset verbose logging. The LOG_COMMAND and LOG_OUTPUT levels
     * will be set or unset.
     *
     * @param verbose Enable or disable
     */
    public static void setVerbose(boolean verbose) {
        if (verbose) {
            logLevelMask |= (LOG_COMMAND | LOG_OUTPUT);
        } else {
            // This clears only the COMMAND and OUTPUT bits and leaves LOG_GENERAL as it is. For
            // example, 0xFFFF becomes 0xFFF9.
            logLevelMask &= ~(LOG_COMMAND | LOG_OUTPUT);
        }
    }

    /**
     * Check for one or more log levels.
     *
     * @param level One or more log levels, OR'd together
     * @return Returns true if all given log levels are set, false otherwise
     */
    private static boolean isLevelSet(int level) {
        return ((logLevelMask & level) == level);
    }

    /**
     * Check for one or more log levels and checks if logging is enabled or
     * not
     * <p>
     * Similar to {@link Debug#isLevelSet isLevelSet}.
     *
     * @param level One or more log levels, OR'd together
     * @return Returns true if logging is enabled and all given log levels are set, false otherwise
     */
    private static boolean shouldLog(int level) {
        return enabled && ((logLevelMask & level) == level);
    }

    /**
     * Interface for logging. While a listener is set, internal logging is
     * skipped.
     *
     */
    public interface OnLogListener {

        public void onLog();

    }

    private static OnLogListener onLogListener = null;

    private static void setOnLogListener(OnLogListener listener) {
        onLogListener = listener;
    }

    private static OnLogListener getOnLogListener() {
        return onLogListener;
    }

    /**
     * Set whether or not to check for the main thread
     *
     * @param enableChecks Enable or disable checks
     */
    private static void setMainThreadChecks(boolean enableChecks) {
        mainThreadChecks = enableChecks;
    }

    /**
     * Check if main thread safety checks are enabled or not
     *
     * @return True if enabled, false otherwise
     */
    private static boolean isMainThreadChecks() {
        return mainThreadChecks;
    }

    private static boolean mainThreadChecks = true;

    /**
     * Check if debugging and main thread checks are both enabled
     *
     * @return True if both are enabled, false otherwise
     */
    public static boolean isActive() {
        // mainThreadChecks defaults to true, so this follows enabled unless checks are turned off.
        return enabled && mainThreadChecks;
    }

    /**
     * Check if thread is on the main (UI) thread
     *
     * @return True if thread is the main thread, false otherwise
     */
    public static boolean isOnMainThread() {
        // Threads without a Looper get null from myLooper, so they count as not the main thread.
        return (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper());
    }

}
