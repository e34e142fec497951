/*
 * Unchecked exception signalling shell work on the main thread; its three message constants cover
 * running a command, waiting for an idle shell, and waiting for a busy shell to close.
 */
package com.brivivan.android.pc.libsuperuser;

public class ShellOnMainThreadException extends RuntimeException {
	public static final String MSG_RUN_ON_MAIN_THREAD = "Application attempted to run a shell command from the main thread";
	public static final String MSG_WAIT_IDLE_ON_MAIN_THREAD = "Application attempted to wait for a shell to become idle on the main thread";
	public static final String MSG_WAIT_NON_IDLE_ON_MAIN_THREAD = "Application attempted to wait for a non-idle shell to close on the main thread";

	public ShellOnMainThreadException(String reason) {
		super(reason);
	}
}
