// Stand-in for com.stericson.RootTools.RootTools (Stericson's RootTools), which no Maven registry
// serves. Only the members that the project calls; every command goes through the RootShell
// stand-in, so the "stubs.su" system property chooses the su program.
package com.stericson.RootTools;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;

import java.util.ArrayList;
import java.util.List;

/** Root checks and remounts, run as commands in the root shell. */
public final class RootTools {
    private RootTools() {
    }

    /** Runs the lines in the root shell, waits for them and returns their output lines, or null
     *  if the shell could not run them or they exited non-zero. */
    private static List<String> run(String... lines) {
        // This waits with no time limit, so a su program that never exits blocks the caller for
        // good. RootTools' own commands run under a timeout.
        final List<String> output = new ArrayList<String>();
        Command command = new Command(0, lines) {
            @Override
            public void commandOutput(int id, String line) {
                output.add(line);
            }
        };
        Shell.runRootCommand(command);
        synchronized (command) {
            while (!command.isFinished()) {
                try {
                    command.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return command.getExitCode() == 0 ? output : null;
    }

    private static String quote(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    /** True when the root shell runs as uid 0. */
    public static boolean isAccessGiven() {
        List<String> out = run("id");
        if (out == null) {
            return false;
        }
        for (String line : out) {
            if (line.contains("uid=0")) {
                return true;
            }
        }
        return false;
    }

    /** True when the root shell can see the path. */
    public static boolean exists(String path) {
        return run("ls -d " + quote(path)) != null;
    }

    /**
     * Remounts the file system that holds the path read-write ("RW") or read-only ("RO"): the
     * mount point is the longest one in the shell's /proc/mounts that contains the path. The root
     * file system ("/") is never remounted, so a run on a workstation cannot make it read-only.
     * Returns whether the remount command succeeded.
     */
    public static boolean remount(String path, String mountType) {
        List<String> mounts = run("cat /proc/mounts");
        if (mounts == null || path == null) {
            return false;
        }
        String mountPoint = null;
        for (String line : mounts) {
            String[] fields = line.split(" ");
            if (fields.length < 2) {
                continue;
            }
            String mp = fields[1];
            boolean contains = path.equals(mp) || path.startsWith(mp.endsWith("/") ? mp : mp + "/");
            if (contains && (mountPoint == null || mp.length() > mountPoint.length())) {
                mountPoint = mp;
            }
        }
        if (mountPoint == null || mountPoint.equals("/")) {
            return false;
        }
        String flag = "RO".equalsIgnoreCase(mountType) ? "ro" : "rw";
        return run("mount -o remount," + flag + " " + quote(mountPoint)) != null;
    }
}
