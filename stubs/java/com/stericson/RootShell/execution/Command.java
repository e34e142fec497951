// Stand-in for com.stericson.RootShell.execution.Command (Stericson's RootShell), which no Maven
// registry serves. Only the members that the project calls.
package com.stericson.RootShell.execution;

/**
 * Shell command lines run together by Shell.runRootCommand. Subclasses receive each output line
 * in commandOutput and the exit code in commandCompleted; a command that cannot run gets
 * commandTerminated instead. Threads may wait on the command: it is notified when it finishes.
 */
public class Command {
    private final int id;
    private final String[] command;
    private volatile boolean executing = false;
    private volatile boolean finished = false;
    private volatile int exitCode = -1;

    public Command(int id, String... command) {
        this.id = id;
        this.command = command;
    }

    final int getID() {
        return id;
    }

    /** The command lines, joined one per line. */
    final String getCommand() {
        StringBuilder sb = new StringBuilder();
        for (String line : command) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    public void commandOutput(int id, String line) {
    }

    public void commandTerminated(int id, String reason) {
    }

    public void commandCompleted(int id, int exitCode) {
    }

    public final boolean isExecuting() {
        return executing;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final int getExitCode() {
        return exitCode;
    }

    final void startExecuting() {
        executing = true;
    }

    final synchronized void finish(int code, String terminatedReason) {
        exitCode = code;
        executing = false;
        finished = true;
        if (terminatedReason != null) {
            commandTerminated(id, terminatedReason);
        } else {
            commandCompleted(id, code);
        }
        notifyAll();
    }
}
