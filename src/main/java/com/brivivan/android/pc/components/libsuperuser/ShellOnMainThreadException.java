/*
 * Defines an unchecked exception with three preset messages, for a shell command run or a shell
 * wait made on the main (UI) thread.
 */
package com.brivivan.android.pc.components.libsuperuser;

public class ShellOnMainThreadException extends RuntimeException {

    // Pre-defined exception messages
    public static final String MESSAGE_RUN_ON_MAIN =
            "Application attempted to run a shell command from the main thread";
    public static final String MESSAGE_WAIT_NON_IDLE_ON_MAIN =
            "Application attempted to wait for a non-idle shell to close on the main thread";
    public static final String MESSAGE_WAIT_IDLE_ON_MAIN =
            "Application attempted to wait for a shell to become idle on the main thread";

    /**
     * The message goes unchanged to RuntimeException, so a caller may pass one of the constants
     * above or any other text.
     */
    public ShellOnMainThreadException(String message) {
        super(message);
    }

}
