/*
 * Keeps one sh process open and feeds it command lines. exec writes each command with a newline
 * and starts the shell first when there is none. destroy kills it, so the next exec starts a fresh
 * shell.
 */
package com.brivivan.common;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One long-lived shell process that runs the commands given to it.
 */
public class RuntimeProcess {
    private Process process;
    private OutputStream stdin;

    public void init() throws IOException {
        process = new ProcessBuilder("sh").redirectErrorStream(true).start();
        stdin = process.getOutputStream();
        final java.io.InputStream out = process.getInputStream();
        // stderr is merged into stdout, and this daemon thread reads and drops all of it, so a
        // chatty command cannot fill the pipe and stall the shell.
        Thread drain = new Thread() {
            public void run() {
                byte[] buf = new byte[1024];
                try {
                    while (out.read(buf) != -1) {
                        // the shell's output is not needed
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        };
        drain.setDaemon(true);
        drain.start();
    }

    public void exec(String command) throws IOException {
        if (stdin == null) {
            init();
        }
        stdin.write((command + "\n").getBytes("UTF-8"));
        stdin.flush();
    }

    public void destroy() {
        if (process != null) {
            process.destroy();
            process = null;
            stdin = null;
        }
    }
}
