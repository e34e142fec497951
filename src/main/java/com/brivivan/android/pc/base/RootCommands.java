/*
 * Runs file, process and package-install operations through root shells. The file operations use
 * RootFW: they connect, run one shell command whose path arguments are single-quoted by
 * escapeShellArg, disconnect, and return whether the Result succeeded. Copies and chmod remount
 * the target read-write before the command and read-only after it. APK installs use a RootTools
 * Command instead: its callbacks collect the pm output and sort it into an InstallResult builder,
 * while executeCommand starts it in a root shell and waitForCommand polls until it ends.
 */
package com.brivivan.android.pc.base;

import android.os.Build;
import android.text.TextUtils;

import com.spazedog.lib.rootfw4.RootFW;
import com.spazedog.lib.rootfw4.Shell.Result;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;
import com.stericson.RootTools.RootTools;

import java.io.File;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class RootCommands {
	static Logger log = Logger.getLogger("RootCommands");

	private static final String shellSpecialChars = "(\\(|\\)|\\[|\\]|\\s|'|\"|`|\\{|\\}|&|\\\\|\\?)";
	public static final String installCommand = "pm install -r ";
	public static final String libraryPathPrefix = "LD_LIBRARY_PATH=/vendor/lib:/system/lib ";
	public static final String externalFlag = "-s ";
	public static final String internalFlag = "-f ";
	public static final String[] suSearchPaths = { "/system/bin", "/system/sbin",
			"/system/xbin", "/vendor/bin", "/sbin" };

	/**
	 * Wraps arg in single quotes and rewrites each embedded quote as '\'' (close the quote, add an
	 * escaped quote, reopen it), so the shell reads the whole text literally; e.g. it's becomes
	 * 'it'\''s'.
	 */
	private static String escapeShellArg(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	/**
	 * Sends SIGKILL to pid; pid is an int, so it needs no quoting, and the Result is not checked.
	 */
	public static void killProcess(int pid) {
		RootFW.connect();
		RootFW.createAttempts("kill -9 " + pid).execute();
		RootFW.disconnect();
	}

	public static boolean canAccess(String path) {
		if (RootTools.exists(path)) {
			return true;
		}

		return false;
	}

	/**
	 * Runs ls -a on path without root and returns each listed name joined to path, e.g. path /data
	 * with line app gives /data/app; if the command fails the list comes back empty.
	 */
	public static ArrayList<String> listFiles(String path) {
		ArrayList<String> list = new ArrayList<String>();
		RootFW.connect(false);
		Result result = RootFW.createAttempts("%binary ls -a " + escapeShellArg(path)).execute();
		if (result.wasSuccessful()) {
			for (String line : result.getString().split("\n")) {
				log.debug("line:" + line);
				// Drops hidden names, which includes the . and .. entries that -a lists.
				if (line.charAt(0) != '.') {
					list.add(path + "/" + line);
				}
			}
			RootFW.disconnect();
		}
		return list;
	}

	/**
	 * Copies recursively with -f, connecting as root only when root is true; remounting the target
	 * read-write first lets cp write onto a read-only mount, and it is put back to read-only
	 * after. Returns false when RootFW could not connect.
	 */
	public static boolean copyFiles(String src, String target, boolean root) {
		RootTools.remount(target, "RW");
		Boolean r = false;
		RootFW.connect(root);
		if (RootFW.isConnected()) {
			Result result = RootFW.createAttempts("%binary cp -rf " + escapeShellArg(src) + " " + escapeShellArg(target))
					.execute();
			RootFW.disconnect();
			RootTools.remount(target, "RO");
			r = result.wasSuccessful();
		}
		return r;
	}

	/**
	 * Same as copyFiles but always as root and with cp -a, which keeps mode, ownership and
	 * timestamps on the copies.
	 */
	public static boolean copyFilesKeepAttributes(String src, String target) {
		RootTools.remount(target, "RW");
		Boolean r = false;
		RootFW.connect(true);
		if (RootFW.isConnected()) {
			Result result = RootFW.createAttempts("%binary cp -af " + escapeShellArg(src) + " " + escapeShellArg(target))
					.execute();
			RootFW.disconnect();
			RootTools.remount(target, "RO");
			r = result.wasSuccessful();
		}
		return r;
	}

	/**
	 * Removes path recursively with rm -rf and returns whether the Result reported success.
	 */
	public static boolean deleteFiles(String path, boolean root) {
		RootFW.connect(root);
		Result result = RootFW.createAttempts("%binary rm -rf " + escapeShellArg(path)).execute();
		RootFW.disconnect();
		return result.wasSuccessful();
	}

	/**
	 * Returns the raw output of stat -c %u, the owner's numeric uid as text, or null when the root
	 * connection fails.
	 */
	public static String getOwnerUid(String path) {
		String r = null;
		RootFW.connect(true);
		if (RootFW.isConnected()) {
			Result result = RootFW.createAttempts("%binary stat -c %u " + escapeShellArg(path)).execute();
			RootFW.disconnect();
			r = result.getString();
		}
		return r;
	}

	public static boolean changeOwner(String src, String uid, String gid) {
		boolean r = false;
		RootFW.connect(true);
		if (RootFW.isConnected()) {
			// Builds a command such as chown '1000':'1000' '/data/x', with uid, gid and path each
			// quoted separately.
			Result result = RootFW.createAttempts("%binary chown " + escapeShellArg(uid) + ":" + escapeShellArg(gid)
					+ " " + escapeShellArg(src)).execute();
			RootFW.disconnect();
			r = result.wasSuccessful();
		}
		return r;
	}

	public static boolean changePermissions(String src, Permissions permissions) {
		RootTools.remount(src, "RW");
		Boolean r = false;
		RootFW.connect(true);
		if (RootFW.isConnected()) {
			// The mode comes from Permissions.toNumericMode and is passed unquoted; the path is
			// remounted read-write around the change.
			Result result = RootFW.createAttempts("%binary chmod "
					+ Permissions.toNumericMode(permissions) + " " + escapeShellArg(src)).execute();
			RootFW.disconnect();
			RootTools.remount(src, "RO");
			r = result.wasSuccessful();
		}
		return r;
	}

	private static boolean checkRootAccess() {
		return RootTools.isAccessGiven();
	}

	/**
	 * Wraps cmd in a RootTools Command that logs each output line before the base handling, then
	 * runs it and waits through executeCommand.
	 */
	private static boolean runCommand(String cmd) {
		Command command = new Command(0, cmd) {
			@Override
			public final void commandOutput(int id, String line) {
				log.info("commandOutput:" + line);
				super.commandOutput(id, line);
			}
		};
		return executeCommand(command);
	}

	/**
	 * Returns false when Shell.runRootCommand throws, for example when no root shell can be
	 * opened; otherwise returns the result of waitForCommand.
	 */
	private static boolean executeCommand(Command command) {
		try {
			Shell.runRootCommand(command);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return waitForCommand(command);
	}

	/**
	 * Blocks until the command finishes, waking at least every 2000 ms; isFinished is checked
	 * again while holding the monitor so a completion that lands between the loop test and wait
	 * does not cost a full wait. Returns false as soon as the command is neither executing nor
	 * finished; an interrupt is printed and the loop goes on.
	 */
	private static boolean waitForCommand(Command cmd) {
		while (!cmd.isFinished()) {
			synchronized (cmd) {
				try {
					if (!cmd.isFinished()) {
						cmd.wait(2000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// give up once the command is neither running nor finished
			if (!cmd.isExecuting() && !cmd.isFinished()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * True when any directory in suSearchPaths holds a file named su; this checks the file system
	 * directly, without a shell.
	 */
	private static boolean hasSuBinary() {
		for (String path : suSearchPaths) {
			if (new File(path + "/su").exists()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Installs the APK at uri with pm install -r, which replaces an installed copy; an empty uri
	 * returns an emptyPath result without running anything. On API 17 the command is prefixed with
	 * libraryPathPrefix.
	 */
	public static InstallResult installApk(String uri) {
		InstallResult.ResultBuilder builder = InstallResult.builder();
		if (TextUtils.isEmpty(uri)) {
			return builder.emptyPath().build();
		}
		String cmd = "";
		if (Build.VERSION.SDK_INT == 17) {
			cmd = cmd + libraryPathPrefix;
		}

		cmd = cmd + installCommand;

		cmd = cmd + escapeShellArg(uri);

		String s = "a";
		if (TextUtils.isEmpty(s)) {
			if ("a".equalsIgnoreCase("ex"))
				cmd = cmd + externalFlag;
			else if ("a".equalsIgnoreCase("in")) {
				cmd = cmd + internalFlag;
			}
		}

		final StringBuilder output = new StringBuilder();

		final String cmdString = cmd;
		Command command = new Command(0, new String[]{cmdString}) {
			@Override
			public final void commandOutput(int id, String line) {
				output.append(line + "\n");
			}

			@Override
			public final void commandCompleted(int id, int exitCode) {
				// Empty output means failed. Any success or Success text wins over failure words.
				// Otherwise FAILED_INSUFFICIENT_STORAGE gives insufficientStorage, certificate or
				// container errors give installError, and anything else gives failed. E.g. Failure
				// [FAILED_INSUFFICIENT_STORAGE] contains FAILED, so it yields insufficientStorage.
				String s = output.toString();
				if (TextUtils.isEmpty(s)) {
					builder.failed();
				} else if ((s.contains("success")) || (s.contains("Success"))) {
					builder.succeeded();
				} else if ((s.contains("failed")) || (s.contains("FAILED"))) {
					if (s.contains("FAILED_INSUFFICIENT_STORAGE"))
						builder.insufficientStorage();
					else if (s.contains("FAILED_INCONSISTENT_CERTIFICATES"))
						builder.installError();
					else if (s.contains("FAILED_CONTAINER_ERROR")) {
						builder.installError();
					} else
						builder.failed();
				} else {
					builder.failed();
				}
			}
		};
		// Whether the root command could run is recorded on the same builder as the output
		// classification, and both shape the built result.
		Boolean f = executeCommand(command);
		if (!f.booleanValue()) {
			builder.commandFailed();
		} else {
			builder.commandExecuted();
		}

		return builder.build();
	}

	/**
	 * Like installApk, but flag ex or in (any case) adds -s or -f before the path, and any other
	 * value adds nothing; e.g. flag EX with /sdcard/a.apk builds pm install -r -s '/sdcard/a.apk'.
	 */
	private static InstallResult installApkWithFlag(String uri, String flag) {
		InstallResult.ResultBuilder builder = InstallResult.builder();
		if (TextUtils.isEmpty(uri)) {
			return builder.emptyPath().build();
		}
		String cmd = "";
		if (Build.VERSION.SDK_INT == 17) {
			cmd = cmd + libraryPathPrefix;
		}

		cmd = cmd + installCommand;

		if (!TextUtils.isEmpty(flag)) {
			if (flag.equalsIgnoreCase("ex"))
				cmd = cmd + externalFlag;
			else if (flag.equalsIgnoreCase("in")) {
				cmd = cmd + internalFlag;
			}
		}

		cmd = cmd + escapeShellArg(uri);

		final StringBuilder output = new StringBuilder();

		final String cmdString = cmd;
		Command command = new Command(0, new String[]{cmdString}) {
			@Override
			public final void commandOutput(int id, String line) {
				output.append(line + "\n");
			}

			@Override
			public final void commandCompleted(int id, int exitCode) {
				String s = output.toString();
				if (TextUtils.isEmpty(s)) {
					builder.failed();
				} else if ((s.contains("success")) || (s.contains("Success"))) {
					builder.succeeded();
				} else if ((s.contains("failed")) || (s.contains("FAILED"))) {
					if (s.contains("FAILED_INSUFFICIENT_STORAGE"))
						builder.insufficientStorage();
					else if (s.contains("FAILED_INCONSISTENT_CERTIFICATES"))
						builder.installError();
					else if (s.contains("FAILED_CONTAINER_ERROR")) {
						builder.installError();
					} else
						builder.failed();
				} else {
					builder.failed();
				}
			}
		};
		Boolean f = executeCommand(command);
		if (!f.booleanValue()) {
			builder.commandFailed();
		} else {
			builder.commandExecuted();
		}

		return builder.build();
	}

}
