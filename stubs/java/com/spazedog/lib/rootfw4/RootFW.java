// Stand-in for com.spazedog.lib.rootfw4.RootFW (SpazeDog's RootFW 4), which no Maven registry
// serves. Only the members that the project calls.
package com.spazedog.lib.rootfw4;

import java.io.IOException;

/**
 * The one global shell connection: connect() opens a root shell (the su program named by the
 * "stubs.su" system property, default "su"), connect(false) a plain "sh". A connection counts only
 * if the shell answers a first command, so a denied su leaves it unconnected.
 */
public final class RootFW {
    private static Shell shell;

    private RootFW() {
    }

    public static synchronized boolean connect() {
        return connect(true);
    }

    /** Opens the shell unless one is open; returns whether a shell is connected. */
    public static synchronized boolean connect(boolean root) {
        if (isConnected()) {
            return true;
        }
        try {
            Shell s = new Shell(root);
            if (s.isActive() && s.run("true").wasSuccessful()) {
                shell = s;
            } else {
                s.destroy();
            }
        } catch (IOException e) {
            shell = null;
        }
        return isConnected();
    }

    public static synchronized void disconnect() {
        if (shell != null) {
            shell.destroy();
            shell = null;
        }
    }

    public static synchronized boolean isConnected() {
        return shell != null && shell.isActive();
    }

    /** A command for the connected shell; with no connection its result is a failure. */
    public static synchronized Shell.Attempts createAttempts(String command) {
        return new Shell.Attempts(shell, command);
    }
}
