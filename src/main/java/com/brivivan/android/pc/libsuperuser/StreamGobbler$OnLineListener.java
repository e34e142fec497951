package com.brivivan.android.pc.libsuperuser;

/**
 * <p>
 * A callback for when a new line of input or output has been added. Separate
 * thread from the UI.
 * </p>
 *
 */
public interface StreamGobbler$OnLineListener {
	/**
	 * Called on the gobbler thread once per line, without the line terminator.
	 */
	void onLine(String line);
}
