package org.java_websocket;

/**
 * Only reports readiness; nothing here sends data.
 */
public interface Sender {

	/**
	 * isReady  checks whether this sender is ready
	 * @return true, if is ready
	 */
	public boolean isReady();


}
