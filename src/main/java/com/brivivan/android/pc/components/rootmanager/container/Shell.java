package com.brivivan.android.pc.components.rootmanager.container;

import com.brivivan.android.pc.components.rootmanager.exception.PermissionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * One su shell shared by the root manager's commands. Each command is written to the shell
 * followed by an echo of an end marker with its id and exit code; a reader thread hands the
 * shell's lines to the oldest unfinished command and finishes it at its marker. The su program is
 * the "stubs.su" system property (default "su").
 */
public class Shell {
    private static final String END_MARKER = "F*D^W@#FGF";
    private static final String STARTED = "rootmanager-shell-started";
    private static final long START_TIMEOUT_MS = 25000;
    private static Shell rootShell;

    private final Process process;
    private final OutputStream stdin;
    private final List<Command> commands = new ArrayList<Command>();
    private final Object startLock = new Object();
    private boolean started;
    private volatile boolean closed;

    private Shell(String su) throws IOException {
        process = new ProcessBuilder(su).redirectErrorStream(true).start();
        stdin = process.getOutputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readOutput();
            }
        }, "rootmanager-shell");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * The running root shell, started when there is none. Throws PermissionException when su
     * refused (ended at once) and TimeoutException when it did not answer in time.
     */
    public static synchronized Shell startShell() throws IOException, TimeoutException, PermissionException {
        if (rootShell != null && !rootShell.closed) {
            return rootShell;
        }
        Shell shell = new Shell(System.getProperty("stubs.su", "su"));
        shell.write("echo " + STARTED + "\n");
        synchronized (shell.startLock) {
            long end = System.currentTimeMillis() + START_TIMEOUT_MS;
            while (!shell.started && !shell.closed) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    shell.close();
                    throw new TimeoutException("su did not answer");
                }
                try {
                    shell.startLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    shell.close();
                    throw new IOException(e);
                }
            }
        }
        if (!shell.started) {
            throw new PermissionException("Root access denied");
        }
        rootShell = shell;
        return shell;
    }

    /** Closes the root shell; its unfinished commands end with exit code -1. */
    public static synchronized void closeShell() throws IOException {
        if (rootShell != null) {
            Shell shell = rootShell;
            rootShell = null;
            shell.close();
        }
    }

    public Command addCommand(Command command) throws IOException {
        if (closed) {
            throw new IOException("Shell is closed");
        }
        // queued and written under one lock, so the queue holds the commands in the shell's order
        synchronized (this) {
            synchronized (commands) {
                commands.add(command);
            }
            command.writeCommand(stdin);
            write("\necho " + END_MARKER + " " + command.getId() + " $?\n");
        }
        return command;
    }

    private synchronized void write(String text) throws IOException {
        stdin.write(text.getBytes());
        stdin.flush();
    }

    private void close() throws IOException {
        closed = true;
        try {
            write("exit\n");
        } catch (IOException ignored) {
            // the shell is gone already
        }
        process.destroy();
        finishAll();
    }

    private void finishAll() {
        List<Command> left;
        synchronized (commands) {
            left = new ArrayList<Command>(commands);
            commands.clear();
        }
        for (Command c : left) {
            c.finish(-1);
        }
        synchronized (startLock) {
            startLock.notifyAll();
        }
    }

    private void readOutput() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!started) {
                    if (line.contains(STARTED)) {
                        synchronized (startLock) {
                            started = true;
                            startLock.notifyAll();
                        }
                    }
                    continue;
                }
                int at = line.indexOf(END_MARKER);
                if (at >= 0) {
                    String before = line.substring(0, at);
                    String[] parts = line.substring(at + END_MARKER.length()).trim().split(" ");
                    Command current = first();
                    if (current != null && before.length() > 0) {
                        current.onOutput(before);
                    }
                    finish(parts);
                } else {
                    Command current = first();
                    if (current != null) {
                        current.onOutput(line);
                    }
                }
            }
        } catch (IOException e) {
            // the shell ended
        } finally {
            closed = true;
            finishAll();
        }
    }

    private Command first() {
        synchronized (commands) {
            return commands.isEmpty() ? null : commands.get(0);
        }
    }

    private void finish(String[] parts) {
        int id;
        int exit;
        try {
            id = Integer.parseInt(parts[0]);
            exit = parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return;
        }
        Command done = null;
        synchronized (commands) {
            for (Command c : commands) {
                if (c.getId() == id) {
                    done = c;
                    break;
                }
            }
            if (done != null) {
                commands.remove(done);
            }
        }
        if (done != null) {
            done.finish(exit);
        }
    }
}
