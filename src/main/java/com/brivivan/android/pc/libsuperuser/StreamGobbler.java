package com.brivivan.android.pc.libsuperuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Reads the stream on its own thread until end of stream, then closes the reader. Each constructor
 * sets only the list or only the listener; the other stays null.
 */
public class StreamGobbler extends Thread {
	private String name = null;
	private BufferedReader reader = null;
	private List<String> outputLines = null;
	private StreamGobbler$OnLineListener lineListener = null;

	/**
	 * <p>
	 * Constructor where a callback is called on receiving new output.
	 * </p>
	 *
	 * @param name Name of this gobbler.
	 * @param in InputStream we're using.
	 * @param listener Object to call onLine for every line of output.
	 */
	public StreamGobbler(String name, InputStream in, StreamGobbler$OnLineListener listener) {
		this.name = name;
		this.reader = new BufferedReader(new InputStreamReader(in));
		this.lineListener = listener;
	}

	/**
	 * <p>
	 * Constructor where no callback is given. As such, output lines are only
	 * collected into the given list.
	 * </p>
	 *
	 * @param name Name of this gobbler.
	 * @param in InputStream we're using.
	 * @param outputLines A line by line duplicate.
	 */
	public StreamGobbler(String name, InputStream in, List<String> outputLines) {
		this.name = name;
		this.reader = new BufferedReader(new InputStreamReader(in));
		this.outputLines = outputLines;
	}

	@Override
	public void run() {
		try {
			String line;
			// readLine strips line terminators and returns null at end of stream, which ends the
			// loop.
			while ((line = reader.readLine()) != null) {
				if (outputLines != null) {
					// The list is filled from this thread, so read it after this thread finishes.
					outputLines.add(line);
				}
				if (lineListener != null) {
					// The listener runs on this thread, and reading waits until it returns.
					lineListener.onLine(line);
				}
			}
		} catch (IOException e) {
		}

		// Reached whether the loop ended at end of stream or on an IOException.
		try {
			reader.close();
		} catch (IOException e) {
		}
	}
}
