/*
 * Wraps one or more shell lines that are written to a root shell as one unit, with callbacks and a
 * blocking wait for completion. Subclasses supply onOutput and onFinished. A caller writes the
 * lines with writeCommand, something later calls finish with the exit code, and waitForFinish
 * blocks on the object's monitor until then. If the wait outlasts the timeout, the command is
 * killed, which closes the shell and finishes with exit code -1. finished and exitCode are shared
 * between threads and are written only while the object's lock is held.
 */
package com.brivivan.android.pc.components.rootmanager.container;

import com.brivivan.android.pc.components.rootmanager.utils.RootUtils;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Command {
    private String[] commands;
    private int exitCode;
    private boolean finished;
    private int id;
    private long timeout;

    public Command(String... commands) {
        // The id is taken from RootUtils when the command is built, and getId exposes it only
        // within this package.
        this.id = RootUtils.getCommandId();
        // Timeout in milliseconds that waitForFinish passes to wait: 300000 ms is five minutes.
        this.timeout = 300000L;
        this.commands = commands;
    }

    final int getId() {
      return this.id;
    }

    /**
     * onFinished runs while the lock is held and before waiters are woken, so the callback sees
     * the final exit code and waiters return only after it completes.
     */
    public final void finish(int exitCode)
    {
      synchronized (this)
      {
        this.exitCode = exitCode;
        this.finished = true;
        onFinished();
        notifyAll();
      }
    }

    public abstract void onOutput(String output);

    public abstract void onFinished();

    /**
     * If closeShell throws, the exception is printed and finish is not called, so the exit code is
     * not set to -1 here.
     */
    public final void kill()
    {
      try
      {
        Shell.closeShell();
        finish(-1);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    /**
     * Blocks with no time limit until finish sets finished, then returns the exit code.
     */
    private int waitIndefinitely()
      throws InterruptedException
    {
      synchronized (this)
      {
        while (!this.finished) {
          wait();
        }
      }

      return this.exitCode;
    }

    /**
     * Returns the exit code that finish stored; when the timeout runs out, kill supplies -1
     * through finish(-1).
     */
    public final int waitForFinish() throws InterruptedException {
        synchronized (this) {
            waitWithTimeout(this.timeout);
        }
        return this.exitCode;
    }

    private int waitWithTimeout(long millis)
      throws InterruptedException
    {
      synchronized (this)
      {
        while (!this.finished)
        {
          wait(millis);
          // still not finished after waiting: treat as timeout and kill the command
          if (!this.finished)
          {
            this.finished = true;
            // kill can be called while this lock is held because Java monitors are reentrant, so
            // finish can enter the same lock on this thread.
            kill();
          }
        }
      }
      return this.exitCode;
    }

    private String getCommandString()
    {
      // Each line gets a trailing newline so the shell reads them as separate commands, e.g.
      // {"a","b"} becomes "a\nb\n"; null or empty commands give an empty string.
      String commandString = "";
      if ((this.commands != null) && (this.commands.length != 0))
      {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.commands.length; i++)
        {
          builder.append(this.commands[i]);
          builder.append('\n');
        }
        commandString = builder.toString();
      }
      return commandString;
    }

    public final void writeCommand(OutputStream out)
      throws IOException
    {
      String commandString = getCommandString();
      // getBytes uses the platform default charset, and the stream is not flushed here.
      out.write(commandString.getBytes());
    }
}
