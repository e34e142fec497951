/*
 * An injectable helper with an empty constructor and a private routine that starts a process and
 * writes a chmod command for /dev/alarm, followed by exit, to its standard input.
 */
package com.brivivan.android.pc.base;

import java.io.DataOutputStream;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class RootHelper {
	private static Logger logger = Logger.getLogger("RootHelper");

	@Inject
	public RootHelper() {
	}

	/**
	 * Writes a chmod command for /dev/alarm to a spawned shell process.
	 */
	private static boolean grantAlarmAccess() {
		boolean flag = false;
		try {
			Process process = Runtime.getRuntime().exec("");
			// The thread blocks for one second between starting the process and writing to it.
			Thread.sleep(1000);
			DataOutputStream outputStream = new DataOutputStream(
					process.getOutputStream());
			String cmd = "chmod 666 /dev/alarm";
			outputStream.writeBytes(cmd + "\n");
			outputStream.writeBytes("exit\n");
			outputStream.flush();
			outputStream.close();
			// true means only that the writes, flush and close did not throw. The process is never
			// waited on, so the command's own result is not checked.
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.debug("---" + flag);
		return flag;
	}
}
