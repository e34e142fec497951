/*
 * Drives a root shell: init starts the su process (or the one the stubs.su property names) and two
 * StreamGobbler threads that echo its output and error lines to standard out. exec writes commands
 * to the shell's stdin. The timed exec overload then blocks on lock until a gobbler sees the
 * expected text or any error line, or the timeout passes. The output gobbler sets succeeded when a
 * line is exactly "Success", which isSucceeded reports, and waitFor joins both gobblers so that
 * flag is final. init must run before exec, destroy or waitFor, since they use the process and
 * writer it creates.
 */
package com.brivivan.android.pc.base;

import android.text.TextUtils;

import com.brivivan.common.CmdsExec;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

public class ApkCmdsExec implements CmdsExec {
	public static final String STREAM_ERROR = "ERROR";
	public static final String STREAM_OUTPUT = "OUTPUT";

	public static final long TIMEOUT_MS = 2000;
	StreamGobbler errorGobbler;
	StreamGobbler outputGobbler;
	Process process = null;
	DataOutputStream writer = null;
	/**
	 * Monitor shared with the gobblers: the timed exec waits on it and a gobbler notifies it.
	 */
	Object lock = new Object();
	/**
	 * Text the timed exec waits for; it stays set after the call, and while it is empty only error
	 * lines wake the waiter.
	 */
	String expectedOutput = "";
	boolean succeeded = false;

	class StreamGobbler extends Thread {
		InputStream stream;
		String streamType;

		StreamGobbler(InputStream stream, String streamType) {
			this.stream = stream;
			this.streamType = streamType;
		}

		public void run() {
			try {
				InputStreamReader reader = new InputStreamReader(stream);
				BufferedReader buffer = new BufferedReader(reader);
				// Reads until end of stream, which comes when the shell closes its side; an
				// IOException ends the thread after printing the trace.
				while (true) {
					String line = buffer.readLine();
					if (line == null) {
						return;
					}
					if (streamType.equals(STREAM_OUTPUT)) {
						if (line.equals("Success")) {
							succeeded = true;
						} else if (line.contains("Failure")) {
						}
					}
					System.out.println(streamType + ">" + line);

					// Every error line, or an output line containing expectedOutput, wakes one
					// thread blocked in the timed exec.
					if (STREAM_ERROR.equals(streamType)
							|| (!TextUtils.isEmpty(expectedOutput) && line
									.contains(expectedOutput))) {
						synchronized (lock) {
							lock.notify();
						}
					}
					System.out.flush();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void init() throws IOException {
		// Reset so a "Success" from an earlier shell does not count for this one.
		succeeded = false;
		// The stubs.su system property names another su (the stand-in in stubs/root under tests).
		process = Runtime.getRuntime().exec(System.getProperty("stubs.su", "su"));
		writer = new DataOutputStream(process.getOutputStream());
		errorGobbler = new StreamGobbler(process.getErrorStream(), STREAM_ERROR);
		outputGobbler = new StreamGobbler(process.getInputStream(),
				STREAM_OUTPUT);
		errorGobbler.start();
		outputGobbler.start();
	}

	public void exec(String cmd) {
		try {
			// The newline makes the shell run the command, and flush pushes it past the buffer at
			// once.
			writer.writeBytes(cmd + "\n");
			writer.flush();
		} catch (Throwable t) {
			// sneakyThrow rethrows a checked IOException without declaring it, so callers see the
			// original exception type.
			throw sneakyThrow(t);
		}
	}

	public void exec(String cmd, String expectedOutput, long timeOut)
			throws InterruptedException {
		this.expectedOutput = expectedOutput;
		exec(cmd);
		synchronized (lock) {
			// Returns on the first notify or after timeOut ms; a timeOut of 0 waits with no limit.
			lock.wait(timeOut);
		}
	}

	public void destroy() {
		// exec adds its own newline, so the shell receives exit followed by a blank line before
		// the process is destroyed.
		exec("exit\n");
		process.destroy();
	}

	/**
	 * Returns when the shell has exited and both readers have taken its last lines, so
	 * isSucceeded sees a "Success" that came just before the exit.
	 */
	public void waitFor() throws InterruptedException {
		process.waitFor();
		outputGobbler.join();
		errorGobbler.join();
	}

	public final boolean isSucceeded() {
		return succeeded;
	}

	/**
	 * Runs a command and waits up to timeout milliseconds for the process to
	 * exit; throws a TimeoutException if it has not exited by then.
	 */
	private int runWithTimeout(String cmd, long timeout) {
		try {
			exec(cmd);
			// The worker waits for the process on its own thread so that join can bound the wait;
			// exitCode stays null until waitFor returns.
			Worker worker = new Worker(process);
			worker.start();
			try {
				worker.join(timeout);
				if (worker.exitCode == null) {
					throw new TimeoutException();
				}
				return worker.exitCode;
			} catch (InterruptedException ex) {
				// Stops the worker and restores this thread's interrupt flag before rethrowing.
				worker.interrupt();
				Thread.currentThread().interrupt();
				throw ex;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Waits for the process and stores the exit code.
	 */
	private class Worker extends Thread {
		private final Process process;
		Integer exitCode;

		private Worker(Process process) {
			this.process = process;
		}

		public void run() {
			try {
				exitCode = process.waitFor();
			} catch (InterruptedException ignore) {
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as is; the
		// declared RuntimeException return only lets callers write throw sneakyThrow(t).
		throw (T) t;
	}

}
