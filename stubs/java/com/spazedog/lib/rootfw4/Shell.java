// Stand-in for com.spazedog.lib.rootfw4.Shell (SpazeDog's RootFW 4), which no Maven registry
// serves. Only the members that the project calls.
package com.spazedog.lib.rootfw4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One long-running shell process: the su program named by the system property "stubs.su"
 * (default "su") for a root shell, or "sh". Each command is written to its standard input
 * followed by an echo of a marker and the exit status, and its standard output is read up to
 * that marker; the error output is dropped.
 */
public class Shell {
    private static final String MARKER = "--rootfw4-stand-in-end--";

    private final Process process;
    private final OutputStream stdin;
    private final BufferedReader stdout;

    Shell(boolean root) throws IOException {
        process = new ProcessBuilder(root ? System.getProperty("stubs.su", "su") : "sh").start();
        stdin = process.getOutputStream();
        stdout = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        final InputStream err = process.getErrorStream();
        Thread drain = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[1024];
                try {
                    while (err.read(buf) >= 0) {
                        // dropped
                    }
                } catch (IOException e) {
                    // the shell has gone
                }
            }
        }, "rootfw-stderr");
        drain.setDaemon(true);
        drain.start();
    }

    /** True while the shell process runs. */
    boolean isActive() {
        try {
            process.exitValue();
            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        }
    }

    void destroy() {
        try {
            stdin.write("exit\n".getBytes("UTF-8"));
            stdin.flush();
        } catch (IOException e) {
            // already gone
        }
        process.destroy();
    }

    /** Runs one command line; a shell that has gone gives result code -1 and no lines. */
    synchronized Result run(String command) {
        List<String> lines = new ArrayList<String>();
        try {
            stdin.write((command + "\necho \"" + MARKER + " $?\"\n").getBytes("UTF-8"));
            stdin.flush();
            String line;
            while ((line = stdout.readLine()) != null) {
                int at = line.indexOf(MARKER);
                if (at >= 0) {
                    if (at > 0) {
                        lines.add(line.substring(0, at));
                    }
                    return new Result(lines, Integer.parseInt(line.substring(at + MARKER.length()).trim()));
                }
                lines.add(line);
            }
        } catch (IOException e) {
            // the shell has gone
        } catch (NumberFormatException e) {
            // unreadable status
        }
        return new Result(lines, -1);
    }

    /** Output lines and exit status of a command. */
    public static class Result {
        private final List<String> lines;
        private final int resultCode;

        Result(List<String> lines, int resultCode) {
            this.lines = lines;
            this.resultCode = resultCode;
        }

        public boolean wasSuccessful() {
            return resultCode == 0;
        }

        /** The output lines joined with "\n", or null when there was no output. */
        public String getString() {
            if (lines.isEmpty()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
            return sb.toString();
        }
    }

    /**
     * A command tried in turn with each tool box: "%binary" in it stands for nothing first, then
     * "busybox", then "toolbox"; execute() stops at the first try that succeeds.
     */
    public static class Attempts {
        private static final String[] BINARIES = {"", "busybox ", "toolbox "};
        private final Shell shell;
        private final String command;

        Attempts(Shell shell, String command) {
            this.shell = shell;
            this.command = command;
        }

        public Result execute() {
            Result result = new Result(new ArrayList<String>(), -1);
            if (shell == null || !shell.isActive()) {
                return result;
            }
            if (!command.contains("%binary ")) {
                return shell.run(command);
            }
            for (String binary : BINARIES) {
                result = shell.run(command.replace("%binary ", binary));
                if (result.wasSuccessful()) {
                    break;
                }
            }
            return result;
        }
    }
}
