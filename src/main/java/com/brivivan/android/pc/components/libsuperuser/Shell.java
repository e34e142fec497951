/*
 * Starts a shell process, writes the commands to its stdin and gathers its output through two
 * StreamGobbler threads into one list. It returns only after the process has exited and both
 * readers have been joined. SH and SU choose the shell program and forward to run; SU.available
 * runs the two test commands and lets parseAvailableResult judge the id and echo lines. A null
 * result means the shell could not be started, the wait was interrupted, or su ended with exit
 * value 255.
 */
package com.brivivan.android.pc.components.libsuperuser;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Runs commands in a shell process (sh or su) and collects their output, in the manner of
 * libsuperuser's Shell, with the StreamGobbler and Debug of this package. Blocking: call it off the
 * main thread (with Debug active it refuses the main thread).
 */
public class Shell {
    /**
     * The echo line shows that the shell ran the commands at all; the id line shows which uid ran
     * them, and parseAvailableResult reads that line.
     */
    private static final String[] AVAILABLE_TEST_COMMANDS = new String[]{"echo -BOC-", "id"};

    /**
     * Runs the commands in the given shell and returns STDOUT (and STDERR when wantSTDERR) line by
     * line, or null if the shell could not be started or failed to take the commands.
     */
    public static List<String> run(String shell, String[] commands, String[] environment, boolean wantSTDERR) {
        // The upper-cased name only tags the log lines and the names of the gobblers.
        String shellUpper = shell.toUpperCase(Locale.ENGLISH);
        if (Debug.isActive() && Debug.isOnMainThread()) {
            Debug.logGeneral(ShellOnMainThreadException.MESSAGE_RUN_ON_MAIN);
            throw new ShellOnMainThreadException(ShellOnMainThreadException.MESSAGE_RUN_ON_MAIN);
        }
        Debug.logCommand(String.format(Locale.ENGLISH, "[%s%%] START", shellUpper));
        // The list is synchronized because both gobbler threads may add to it at the same time
        // when wantSTDERR is set. When wantSTDERR is false, the stderr gobbler gets null in place
        // of this list, so its lines stay out of the result.
        List<String> res = Collections.synchronizedList(new ArrayList<String>());
        try {
            Process process = Runtime.getRuntime().exec(shell, environment);
            DataOutputStream stdin = new DataOutputStream(process.getOutputStream());
            StreamGobbler stdout = new StreamGobbler(shellUpper + "-", process.getInputStream(), res);
            StreamGobbler stderr = new StreamGobbler(shellUpper + "*", process.getErrorStream(),
                    wantSTDERR ? res : null);
            // Both readers start before any command is written, so a shell that prints a lot
            // cannot stall on a full pipe while this thread is still writing.
            stdout.start();
            stderr.start();
            try {
                for (String write : commands) {
                    Debug.logCommand(String.format(Locale.ENGLISH, "[%s+] %s", shellUpper, write));
                    stdin.write((write + "\n").getBytes("UTF-8"));
                    stdin.flush();
                }
                // The trailing exit makes the shell end after the last command; without it,
                // waitFor below would wait on a shell that never ends.
                stdin.write("exit\n".getBytes("UTF-8"));
                stdin.flush();
            } catch (IOException e) {
                // The shell may have exited before reading all commands (su denied): its output
                // still tells what happened.
            }
            process.waitFor();
            try {
                stdin.close();
            } catch (IOException e) {
                // already closed
            }
            // Joining the gobblers after the process has ended makes sure every line still
            // buffered in the pipes is in res before it is returned.
            stdout.join();
            stderr.join();
            process.destroy();
            // For su, exit value 255 discards the output. isSU strips arguments and the path
            // first, so a shell given as "/system/xbin/su --mount-master" is checked too.
            if (SU.isSU(shell) && process.exitValue() == 255) {
                res = null;
            }
        } catch (IOException e) {
            res = null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the caller can still see the interruption after null
            // comes back.
            Thread.currentThread().interrupt();
            res = null;
        }
        Debug.logCommand(String.format(Locale.ENGLISH, "[%s%%] END", shell.toUpperCase(Locale.ENGLISH)));
        return res;
    }

    /** Whether the output of AVAILABLE_TEST_COMMANDS shows a working (root when checkForRoot) shell. */
    static boolean parseAvailableResult(List<String> ret, boolean checkForRoot) {
        // Null output means the shell did not run, so it is not available.
        if (ret == null) {
            return false;
        }
        boolean echoSeen = false;
        // The first line containing uid= decides at once: with checkForRoot only a line with uid=0
        // passes, without it any id line does. For example, "uid=2000(shell) ..." gives false when
        // checking for root. If no line has uid=, the echo marker alone gives true, even with
        // checkForRoot set.
        for (String line : ret) {
            if (line.contains("uid=")) {
                return !checkForRoot || line.contains("uid=0");
            } else if (line.contains("-BOC-")) {
                echoSeen = true;
            }
        }
        return echoSeen;
    }

    /** The plain sh shell. */
    public static class SH {
        /**
         * All three forms run sh with no environment and keep stderr out of the result; the List
         * form copies the list into an array first.
         */
        public static List<String> run(String command) {
            return Shell.run("sh", new String[]{command}, null, false);
        }

        public static List<String> run(List<String> commands) {
            return Shell.run("sh", commands.toArray(new String[commands.size()]), null, false);
        }

        public static List<String> run(String[] commands) {
            return Shell.run("sh", commands, null, false);
        }
    }

    /** The su shell: the one the "stubs.su" system property names (default "su"), as ApkCmdsExec runs. */
    public static class SU {
        /**
         * The su program is read from the system property on every call, so a changed property
         * applies from the next run.
         */
        public static List<String> run(String command) {
            return Shell.run(System.getProperty("stubs.su", "su"), new String[]{command}, null, false);
        }

        public static List<String> run(List<String> commands) {
            return Shell.run(System.getProperty("stubs.su", "su"), commands.toArray(new String[commands.size()]), null, false);
        }

        public static List<String> run(String[] commands) {
            return Shell.run(System.getProperty("stubs.su", "su"), commands, null, false);
        }

        /**
         * Whether root is granted: a command run through su reports uid 0. Asks the user (through
         * the su app) on first use.
         */
        public static boolean available() {
            // The run output is passed straight through, so a su that fails to start (null) gives
            // false.
            return parseAvailableResult(run(AVAILABLE_TEST_COMMANDS), true);
        }

        /**
         * Keeps only the program name: it drops everything from the first space, then everything
         * up to the last slash. For example, "/system/bin/su -c id" becomes "su" and matches,
         * while "sush" or "/sbin/su2" do not.
         */
        static boolean isSU(String shell) {
            int pos = shell.indexOf(' ');
            if (pos >= 0) {
                shell = shell.substring(0, pos);
            }
            pos = shell.lastIndexOf('/');
            if (pos >= 0) {
                shell = shell.substring(pos + 1);
            }
            return shell.equals("su");
        }
    }
}
