// Stand-in for com.stericson.RootShell.execution.Shell (Stericson's RootShell), which no Maven
// registry serves. Only the members that the project calls.
package com.stericson.RootShell.execution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs commands in a root shell, one after another on a background thread. The shell is the
 * program named by the system property "stubs.su" (default "su"), started with ProcessBuilder and
 * fed the command lines and "exit" on its standard input; its standard output lines go to
 * Command.commandOutput and its exit status to Command.commandCompleted; its error output is
 * dropped.
 */
public class Shell {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "root-shell");
            t.setDaemon(true);
            return t;
        }
    });

    private Shell() {
    }

    /** The su program the stand-in starts: the "stubs.su" system property, or "su". */
    private static String suCommand() {
        return System.getProperty("stubs.su", "su");
    }

    /** Queues the command and returns it at once; wait on it or poll isFinished(). */
    public static Command runRootCommand(final Command command) {
        // RootShell's runRootCommand can throw when the shell cannot be opened or root is denied.
        // Here it never throws. A su program that cannot start arrives later through
        // commandTerminated, and a denial arrives as a non-zero exit code through
        // commandCompleted.
        command.startExecuting();
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                execute(command);
            }
        });
        return command;
    }

    /** Reads and drops the shell's error output, so that the shell never blocks on it. */
    private static void drain(final InputStream err) {
        Thread t = new Thread(new Runnable() {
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
        }, "su-stderr");
        t.setDaemon(true);
        t.start();
    }

    /**
     * RootShell keeps one root shell open and reuses it for every command. This stub starts a new
     * su process for each command, so nothing set by one command, such as the working directory or
     * variables, carries over to the next.
     */
    private static void execute(Command command) {
        Process process;
        try {
            process = new ProcessBuilder(suCommand()).start();
        } catch (IOException e) {
            command.finish(-1, "su could not be started: " + e.getMessage());
            return;
        }
        drain(process.getErrorStream());
        try {
            OutputStream in = process.getOutputStream();
            in.write((command.getCommand() + "exit\n").getBytes("UTF-8"));
            in.flush();
            in.close();
        } catch (IOException e) {
            // The shell left before reading everything (su denied); its exit code tells.
        }
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = out.readLine()) != null) {
                command.commandOutput(command.getID(), line);
            }
            command.finish(process.waitFor(), null);
        } catch (IOException e) {
            process.destroy();
            command.finish(-1, e.getMessage());
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            command.finish(-1, "interrupted");
        }
    }
}
